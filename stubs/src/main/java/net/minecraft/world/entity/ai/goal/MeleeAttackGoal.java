// Stand-in for Minecraft's MeleeAttackGoal (the game can't be had here): walks to the target, hits it within reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    /**
     * followWithoutSight is ignored here; Minecraft's goal keeps chasing an unseen target only
     * when it is true.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        double reach = mob.getType().width() * 2.0 * mob.getType().width() * 2.0 + target.getType().width();
        if (--cooldown <= 0 && mob.m_20280_(target) <= reach) {
            cooldown = 20;
            mob.m_7327_(target);
        }
    }

    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
}
