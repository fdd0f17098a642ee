// Stand-in for Minecraft's Silverfish (the game can't be had here): its own goals stay idle.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.level.Level;

public class Silverfish extends Monster {
    public Silverfish(EntityType<? extends Silverfish> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() { f_21345_.m_25352_(1, new FloatGoal(this)); }
}
