// Stand-in for Minecraft's Creeper (the game can't be had here): a goal in each selector; its swelling is not simulated.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
