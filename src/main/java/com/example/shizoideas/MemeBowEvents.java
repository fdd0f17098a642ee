/*
 * Gives arrows owned by a player holding a MemeBowItem a random flight direction while keeping
 * their speed. It reacts when an AbstractArrow joins a level whose f_46443_ is false, replaces the
 * arrow's motion vector and turns the arrow's rotation to match the new heading.
 */
package com.example.shizoideas;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas")
public class MemeBowEvents {

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;
        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;

        // Проверяем что стрелу выстрелил игрок с Меме Луком в любой руке
        if (!(arrow.m_19749_() instanceof Player player)) return;
        // The test looks at both hands when the arrow joins, not at what fired it. Any arrow owned
        // by a player with a MemeBowItem in either hand is redirected.
        boolean usingMemeBow = player.m_21205_().m_41720_() instanceof MemeBowItem
                || player.m_21206_().m_41720_() instanceof MemeBowItem;
        if (!usingMemeBow) return;

        double speed = arrow.m_20184_().m_82553_();
        var rng = arrow.m_9236_().m_213780_();
        Vec3 random = new Vec3(
                rng.m_188500_() - 0.5,
                rng.m_188500_() - 0.5,
                rng.m_188500_() - 0.5
        ).m_82541_();
        // Each component is an m_188500_ draw minus 0.5, and the vector goes through m_82541_.
        // Scaling by the old m_82553_() length keeps the speed unchanged.
        Vec3 newMotion = random.m_82490_(speed);
        arrow.m_20256_(newMotion);
        arrow.f_19812_ = true;
        double horizontalLength = Math.sqrt(newMotion.f_82479_ * newMotion.f_82479_
                + newMotion.f_82481_ * newMotion.f_82481_);
        // Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), both in degrees: motion (1,
        // 0, 0) gives yaw 90, and (0, 1, 0) gives pitch 90.
        arrow.m_146922_((float)(Math.atan2(newMotion.f_82479_, newMotion.f_82481_) * (180.0 / Math.PI)));
        arrow.m_146926_((float)(Math.atan2(newMotion.f_82480_, horizontalLength) * (180.0 / Math.PI)));
        arrow.f_19859_ = arrow.m_146908_();
        arrow.f_19860_ = arrow.m_146909_();
    }
}
