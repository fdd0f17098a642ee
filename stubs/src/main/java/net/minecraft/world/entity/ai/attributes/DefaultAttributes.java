// Stand-in for Minecraft's DefaultAttributes (the game can't be had here): attributes by entity type,
// vanilla ones built in and the mod's from EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>(Map.of(
            EntityType.f_20532_, Player.createAttributes().m_22265_(),
            EntityType.f_20558_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_(),
            EntityType.f_20523_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 8).m_22268_(Attributes.f_22279_, 0.25).m_22265_()));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        return supplier;
    }

    /** The registered attribute values of a type, or "" when it has none. */
    public static String describe(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        return supplier == null ? "" : supplier.toString();
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
