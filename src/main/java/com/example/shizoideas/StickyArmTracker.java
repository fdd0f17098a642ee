package com.example.shizoideas;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Server-only map of which mob each player's Sticky Piston Arm currently grips. */
public class StickyArmTracker {
    /**
     * Keyed by player UUID with the gripped mob's UUID as value. A new stick overwrites the old
     * entry and lets the old mob go, so each player holds at most one mob.
     */
    private static final Map<UUID, UUID> STUCK = new HashMap<>();

    public static void stick(Player player, Mob target) {
        UUID previous = STUCK.put(player.m_20148_(), target.m_20148_());
        if (previous != null && player.m_9236_() instanceof ServerLevel level
                && level.m_8791_(previous) instanceof Mob previousMob) {
            previousMob.m_21557_(false);
        }
        target.m_21557_(true);
        target.m_20256_(Vec3.f_82478_);
        if (player instanceof ServerPlayer sp) {
            ModCriteriaTriggers.STICK_MOB.trigger(sp);
        }
    }

    public static UUID getStuckMobId(Player player) {
        return STUCK.get(player.m_20148_());
    }

    /**
     * Drops only the map entry. Callers must reset m_21557_ on the mob themselves.
     */
    public static void release(Player player) {
        STUCK.remove(player.m_20148_());
    }
}
