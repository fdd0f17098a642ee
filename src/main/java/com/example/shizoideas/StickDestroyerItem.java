/*
 * A stick-collecting tool with two modes chosen on use. When player.m_6144_() is true, it opens a
 * chest menu backed by the sticks stored in this stack through StickStorage. Otherwise, on the
 * server, it converts the inventory: loose Items.f_42398_ stacks and mapped tools become stored
 * sticks and tip items. It then handles tracked propped diagonal slabs within 100 of the player,
 * adding 2 sticks for each. The tooltip shows the stored total read back from the stack.
 */
package com.example.shizoideas;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

public class StickDestroyerItem extends Item {
    public StickDestroyerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // This branch returns before the conversion, so opening the menu never changes the
        // inventory or the slabs.
        if (player.m_6144_()) {
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                        (containerId, playerInventory, p) -> ChestMenu.m_39246_(containerId, playerInventory,
                                StickStorage.createFrom(stack)),
                        Component.m_237115_("item.shizoideas.stick_destroyer")));
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            Inventory inv = player.m_150109_();
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack invStack = inv.m_8020_(i);
                if (invStack.m_41619_()) continue;

                // A whole slot of Items.f_42398_ goes into storage at its full count, and the slot
                // is then set to ItemStack.f_41583_.
                if (invStack.m_150930_(Items.f_42398_)) {
                    StickStorage.addSticks(stack, invStack.m_41613_());
                    inv.m_6836_(i, ItemStack.f_41583_);
                } else {
                    RegistryObject<Item> tip = ToolTips.TIP_BY_TOOL.get(invStack.m_41720_());
                    if (tip != null) {
                        boolean isSword = invStack.m_41720_() instanceof SwordItem;
                        // Stored sticks are added once per slot, while the tip stack keeps the
                        // slot's count. A slot of 3 sword items adds 1 stick and becomes 3 tips;
                        // any other mapped tool adds 2.
                        StickStorage.addSticks(stack, isSword ? 1 : 2);
                        ItemStack tipStack = new ItemStack(tip.get(), invStack.m_41613_());
                        inv.m_6836_(i, tipStack);
                    }
                }
            }

            // Destroy nearby propped diagonal slabs
            List<BlockPos> toRemove = new ArrayList<>();
            Holder<DamageType> crushedType = serverLevel.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                            new ResourceLocation("shizoideas", "crushed")));
            // The crushing source is built from the damage type alone, with no entity attached.
            DamageSource crushedSource = new DamageSource(crushedType);

            for (BlockPos pos : DiagonalSlabTracker.PROPPED_POSITIONS) {
                double distance = player.m_20182_().m_82554_(pos.m_252807_());
                // The distance runs from player.m_20182_() to the point that m_252807_ gives for
                // the tracked position.
                if (distance <= 100.0) {
                    if (level.m_8055_(pos).m_60713_(ShizoIdeas.DIAGONAL_SLAB_PROPPED.get())) {
                        // Crush players inside the slab, remove any other entities
                        AABB box = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                                pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
                        List<Entity> entitiesInside = level.m_45976_(Entity.class, box);
                        for (Entity entity : entitiesInside) {
                            if (entity instanceof Player victim) {
                                // Players in the box take Float.MAX_VALUE through the crushing
                                // source; every other entity in the box gets m_146870_ instead.
                                victim.m_6469_(crushedSource, Float.MAX_VALUE);
                            } else {
                                entity.m_146870_();
                            }
                        }
                        level.m_46597_(pos, Blocks.f_50398_.m_49966_());
                        level.m_5594_(null, pos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        StickStorage.addSticks(stack, 2);
                    }
                    // Every tracked position within range stops being tracked, whether or not it
                    // still held the propped slab. Positions farther than 100 stay tracked.
                    toRemove.add(pos);
                }
            }
            // Removal waits until after the loop, because changing the collection inside its own
            // for-each loop would disturb the iteration.
            DiagonalSlabTracker.PROPPED_POSITIONS.removeAll(toRemove);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The count is read from the stack each time the tooltip is built, then passed as the
        // argument to the stored translation key, shown in gray.
        int sticks = StickStorage.countSticks(stack);
        tooltip.add(Component.m_237110_("item.shizoideas.stick_destroyer.stored", sticks)
                .m_130940_(ChatFormatting.GRAY));
    }
}
