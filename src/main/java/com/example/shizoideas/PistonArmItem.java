/*
 * A melee item that plays a sound on each hit and throws the target far away from the attacker.
 * While it is held in the main hand, it adds a fixed attack bonus on top of its base modifiers.
 */
package com.example.shizoideas;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PistonArmItem extends Item {

    /**
     * A constant id makes the modifier built on every call the same one, not a new one each time.
     */
    private static final UUID DAMAGE_MODIFIER_ID =
            UUID.fromString("a2f4c1a0-6b1d-4e0a-9c3d-000000000001");

    public PistonArmItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The sound plays at the attacker's position, not the target's.
        attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                SoundEvents.f_12312_, SoundSource.PLAYERS, 1.0f, 1.0f);
        // The attacker-minus-target direction makes knockback push the target away: with the
        // attacker at x 0 and the target at x 3, dx is -3 and the target goes toward +x.
        double dx = attacker.m_20185_() - target.m_20185_();
        double dz = attacker.m_20189_() - target.m_20189_();
        // A strength of 20, with the direction from the two differences above.
        target.m_147240_(20.0, dx, dz);
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Any other slot gets only the base modifiers.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The base modifiers are copied in first, so the bonus sits beside them rather than
            // replacing them.
            builder.putAll(super.getAttributeModifiers(slot, stack));
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(DAMAGE_MODIFIER_ID, "Piston arm damage",
                            1.5, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }
}
