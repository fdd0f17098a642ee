// Stand-in for Minecraft's DamageSources (the game can't be had here): the vanilla sources the host deals.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Static here, unlike the game's per-level DamageSources, which reads holders from that level's
 * registries.
 */
public class DamageSources {
    public static DamageSource of(String vanillaId, Entity direct, Entity causing) {
        return new DamageSource(BuiltInRegistries.DAMAGE_TYPE.m_246971_(
                ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(vanillaId))), direct, causing);
    }

    public static DamageSource fall() { return of("fall", null, null); }
    public static DamageSource mobAttack(Entity mob) { return of("mob_attack", mob, mob); }
    public static DamageSource playerAttack(Entity player) { return of("player_attack", player, player); }
}
