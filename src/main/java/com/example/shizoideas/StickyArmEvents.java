/*
 * At the end of each server-side player tick, keeps the mob that StickyArmTracker links to the
 * player held in front of them. The mob is looked up by UUID in the player's ServerLevel, and the
 * link is released when the entity is missing, is not a Mob, or fails m_6084_. Otherwise the mob
 * is moved 1.3 units along m_20154_ from the eye position and 0.4 lower, with the player's
 * rotation.
 */
package com.example.shizoideas;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas")
public class StickyArmEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return; // server-only

        UUID stuckId = StickyArmTracker.getStuckMobId(player);
        if (stuckId == null) return;

        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        Entity entity = serverLevel.m_8791_(stuckId);
        if (!(entity instanceof Mob mob) || !mob.m_6084_()) {
            StickyArmTracker.release(player);
            return;
        }

        // Position the mob in front of the player, slightly below eye height.
        Vec3 eye  = player.m_146892_();
        Vec3 ahead = eye.m_82549_(player.m_20154_().m_82490_(1.3)).m_82492_(0.0, 0.4, 0.0);

        mob.m_7678_(ahead.f_82479_, ahead.f_82480_, ahead.f_82481_,
                player.m_146908_(), player.m_146909_());
        // Velocity and f_19789_ are reset on every tick, so nothing builds up while the mob is
        // held.
        mob.m_20256_(Vec3.f_82478_);
        mob.f_19789_ = 0f;
    }
}
