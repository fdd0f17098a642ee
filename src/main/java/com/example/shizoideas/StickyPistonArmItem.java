/*
 * Gives the Sticky Piston Arm two actions around the shared StickyArmTracker map. A hit on a mob
 * records the grip through StickyArmTracker.stick. The m_7203_ use path reads that same entry,
 * clears it and resets the mob's m_21557_ flag, undoing what stick set. Using the item on a block
 * face places two StickyArmBeamBlock states in a row and wears the stack by one. A main-hand
 * modifier adds a flat 1.5 to f_22281_.
 */
package com.example.shizoideas;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Sticky Piston Arm: hit a mob to grip it; right-click a block face to place a two-block beam. */
public class StickyPistonArmItem extends Item {
    /**
     * Fixed UUID so the main-hand modifier built below is the same modifier on every call instead
     * of a new one each time.
     */
    private static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("a2f4c1a0-6b1d-4e0a-9c3d-100000000001");

    public StickyPistonArmItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                SoundEvents.f_12312_, SoundSource.PLAYERS, 1.0f, 1.0f);
        // The grip is recorded only when f_46443_ is false, so the tracker map is written on one
        // side only. Non-player attackers and non-Mob targets get the sound but no grip.
        if (attacker instanceof Player player && target instanceof Mob mob && !attacker.m_9236_().f_46443_) {
            StickyArmTracker.stick(player, mob);
        }
        // Returns true for every target, whether or not a grip was made.
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Direction facing = context.m_43719_();
        // anchorPos and secondPos are the two cells the beam fills beyond the clicked face, with
        // secondPos passing 2 as the step count.
        BlockPos anchorPos = context.m_8083_().m_121945_(facing);
        BlockPos secondPos = context.m_8083_().m_5484_(facing, 2);

        // With f_46443_ set, the method reports SUCCESS at once and places nothing; placement and
        // wear happen only on the other side.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Both cells must pass m_60795_; if either fails, nothing is placed, the stack is not worn
        // and PASS lets other handling run.
        if (!level.m_8055_(anchorPos).m_60795_() || !level.m_8055_(secondPos).m_60795_()) {
            return InteractionResult.PASS;
        }
        // Both cells face the opposite of the clicked face via m_122424_. Only this first cell is
        // marked PRIMARY, which tells the two beam parts apart.
        level.m_7731_(anchorPos, ShizoIdeas.STICKY_ARM_BEAM.get().m_49966_()
                .m_61124_(StickyArmBeamBlock.f_52588_, facing.m_122424_())
                .m_61124_(StickyArmBeamBlock.PRIMARY, true), 3);
        level.m_7731_(secondPos, ShizoIdeas.STICKY_ARM_BEAM.get().m_49966_()
                .m_61124_(StickyArmBeamBlock.f_52588_, facing.m_122424_())
                .m_61124_(StickyArmBeamBlock.PRIMARY, false), 3);
        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // Wear is skipped when there is no player or when the player's m_150110_().f_35937_ flag
        // is set. The callback receives the hand from the context.
        if (player != null && !player.m_150110_().f_35937_) {
            stack.m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            UUID targetId = StickyArmTracker.getStuckMobId(player);
            if (targetId != null) {
                // The entry is cleared before the mob is looked up. If m_8791_ finds no Mob for
                // that UUID in this level, only the entry is removed.
                StickyArmTracker.release(player);
                if (level instanceof ServerLevel serverLevel) {
                    Entity entity = serverLevel.m_8791_(targetId);
                    if (entity instanceof Mob mob) {
                        mob.m_21557_(false);
                    }
                }
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        // Other slots fall through to the parent's modifiers unchanged. The main hand gets the
        // parent's modifiers plus this one, built into a new immutable multimap on each call.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.getAttributeModifiers(equipmentSlot, stack));
            builder.put(Attributes.f_22281_, new AttributeModifier(DAMAGE_MODIFIER_ID, "Sticky piston arm damage", 1.5D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(equipmentSlot, stack);
    }
}
