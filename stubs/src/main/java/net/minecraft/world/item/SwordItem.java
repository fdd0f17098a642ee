// Stand-in for Minecraft's SwordItem (the game can't be had here): tier damage, a hit costs 1 durability.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SwordItem extends Item {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(properties.m_41503_(tier.m_6609_()));
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }


    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        // The game names these modifiers "Weapon modifier" under fixed attack-damage and
        // attack-speed UUIDs; here the UUID is null.
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(null, "Sword damage", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(null, "Sword speed", attackSpeed, AttributeModifier.Operation.ADDITION));
    }
}
