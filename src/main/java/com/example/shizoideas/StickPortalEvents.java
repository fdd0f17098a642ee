/*
 * Lights a stick portal when a player right-clicks a stick_block while holding Items.f_42409_.
 * StickPortalShape.tryFindPortal searches for a framed interior next to the clicked block. Once
 * one is found, the event is cancelled with SUCCESS on both sides. Then, only where f_46443_ is
 * false, each interior position is filled with STICK_PORTAL oriented to the found axis, a sound
 * plays, and the item is damaged unless the player's m_150110_().f_35937_ flag is set.
 */
package com.example.shizoideas;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking a stick_block with flint and steel lights a portal inside a
 * valid stick_block frame.
 */
@Mod.EventBusSubscriber(modid = "shizoideas")
public class StickPortalEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack held = event.getItemStack();
        if (!held.m_150930_(Items.f_42409_)) return; // must be holding flint and steel

        Level level = event.getLevel();
        BlockPos clicked = event.getPos();
        if (!level.m_8055_(clicked).m_60713_(ShizoIdeas.STICK_BLOCK.get())) return;

        // Scan all 6 directions to find which face the portal opens on.
        Optional<StickPortalShape.Result> result = StickPortalShape.tryFindPortal(level, clicked);
        // Without a valid frame the event is not cancelled, so processing continues normally.
        if (result.isEmpty()) return;

        // Cancel the default interaction.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        // Cancellation happens before this check so both sides report SUCCESS, but blocks are
        // placed only where f_46443_ is false.
        if (level.f_46443_) return;

        // Direction.Axis X becomes StickPortalBlock.Axis.X; any other axis, which tryFindPortal
        // only returns as Z, becomes Z.
        BlockState portalState = ShizoIdeas.STICK_PORTAL.get()
                .m_49966_()
                .m_61124_(StickPortalBlock.AXIS,
                        result.get().axis == Direction.Axis.X
                                ? StickPortalBlock.Axis.X : StickPortalBlock.Axis.Z);

        // interior is the flood-filled set, so every cell has already been checked as open and
        // enclosed by stick_block.
        for (BlockPos pos : result.get().interior) {
            level.m_46597_(pos, portalState);
        }

        level.m_5594_(null, clicked, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0f, 1.0f);

        if (event.getEntity() != null && !event.getEntity().m_150110_().f_35937_) {
            // This costs one point of item damage; the lambda passes the hand that was used to
            // m_21190_ on the player.
            held.m_41622_(1, event.getEntity(), p -> p.m_21190_(event.getHand()));
        }
    }
}
