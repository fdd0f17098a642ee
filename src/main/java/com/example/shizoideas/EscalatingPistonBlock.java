/*
 * Turns the number of powered faces around it into an extension of zero, one or two cells, with
 * the stage stored in the block state. A neighbour change schedules a tick, and the tick compares
 * the powered-face count with the stored stage. It then extends or retracts one cell at a time,
 * pushing blocks ahead through tryPushChain and placing a rod and head-arm blocks in front. Sticky
 * variants also pull one block back on retraction. Overloading swaps the block for a frame and
 * spawns the arm as an item.
 */
package com.example.shizoideas;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;

public class EscalatingPistonBlock extends DirectionalBlock {

    /**
     * Number of arm cells currently in front: 0 is retracted, 1 is a head at distance 1, 2 is a
     * rod at 1 and a head at 2.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, 2);
    /**
     * Picks the sticky or plain arm, item and frame blocks, and turns on the pull during
     * retraction.
     */
    private final boolean sticky;

    public EscalatingPistonBlock(boolean sticky, BlockBehaviour.Properties properties) {
        super(properties);
        this.sticky = sticky;
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_52588_, Direction.NORTH)
                .m_61124_(STAGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, STAGE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the opposite of the placer's nearest looking direction, so the front points back
        // toward the player.
        return this.m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (level.f_46443_) return;
        // Only schedules work, 2 ticks later on the server; the power count and any movement
        // happen in the tick.
        level.m_186460_(pos, this, 2);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int power = countPoweredSides(level, pos);
        Direction facing = state.m_61143_(f_52588_);

        // Three or more powered sides overload the piston and it sheds its arm
        if (power >= 3) {
            dropArmAndBecomeFrame(level, pos, facing);
            return;
        }

        int oldStage = state.m_61143_(STAGE);
        // Example: one powered face with stage 0 gives a target of 1; two gives 2.
        int desiredStage = Math.min(power, 2);

        if (desiredStage == oldStage) return;

        if (desiredStage > oldStage) {
            // Tracks the last stage actually reached, so a blocked push from 1 to 2 leaves the
            // state at 1 instead of claiming 2.
            int achieved = oldStage;
            for (int s = oldStage; s < desiredStage; s++) {
                if (extendOneStep(level, pos, facing, s)) {
                    achieved = s + 1;
                } else {
                    break;
                }
            }
            if (achieved != oldStage) {
                level.m_7731_(pos, level.m_8055_(pos).m_61124_(STAGE, achieved), 2);
            }
        } else {
            // Walks down one cell per step: from stage 2, step 2 clears the far head and moves it
            // to distance 1, then step 1 clears that cell.
            for (int s = oldStage; s > desiredStage; s--) {
                retractOneStep(level, pos, facing, s);
            }
            level.m_7731_(pos, level.m_8055_(pos).m_61124_(STAGE, desiredStage), 2);
        }
    }

    private int countPoweredSides(Level level, BlockPos pos) {
        int count = 0;
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(dir);
            // Counts faces, not strength, so a signal level of 1 and one of 15 each add exactly
            // one.
            if (level.m_277185_(neighborPos, dir) > 0) {
                count++;
            }
        }
        return count;
    }

    // Shifts up to 12 pushable blocks one step forward; fails on immovable blocks or longer chains
    private boolean tryPushChain(ServerLevel level, BlockPos headPos, Direction facing) {
        List<BlockPos> toMove = new ArrayList<>();
        BlockPos scan = headPos;
        // Scans at most 13 cells from the new head cell outward; the loop stops at the first air
        // cell.
        for (int i = 0; i < 13; i++) {
            BlockState s = level.m_8055_(scan);
            if (s.m_60795_()) break;

            PushReaction pr = s.m_60811_();
            if (pr == PushReaction.BLOCK) return false;
            // A block that breaks when pushed is destroyed with drops, and that cell ends the scan
            // as free space.
            if (pr == PushReaction.DESTROY) {
                level.m_46961_(scan, true);
                break;
            }
            // Cells with this reaction are stepped over without being moved.
            if (pr == PushReaction.IGNORE) {
                scan = scan.m_121945_(facing);
                continue;
            }
            toMove.add(scan);
            if (toMove.size() > 12) return false;
            scan = scan.m_121945_(facing);
        }

        // Moves from the far end back toward the piston so each block lands in a cell that has
        // already been vacated.
        for (int i = toMove.size() - 1; i >= 0; i--) {
            BlockPos from = toMove.get(i);
            BlockPos to = from.m_121945_(facing);
            BlockState state = level.m_8055_(from);
            level.m_7731_(to, state, 2);

        }
        // Only the nearest moved cell is cleared; every other source cell has already been
        // overwritten by the block behind it.
        if (!toMove.isEmpty()) {
            level.m_7731_(toMove.get(0), Blocks.f_50016_.m_49966_(), 2);
        }
        return true;
    }

    private boolean extendOneStep(ServerLevel level, BlockPos pos, Direction facing, int fromStage) {
        int newHeadDistance = fromStage + 1;
        // Extending from stage s puts the head at distance s+1, e.g. from 1 to distance 2.
        BlockPos headPos = pos.m_5484_(facing, newHeadDistance);

        if (!tryPushChain(level, headPos, facing)) return false;

        // Going to stage 2 replaces the old head at distance 1 with a rod facing the same way.
        if (fromStage == 1) {
            level.m_46597_(
                    pos.m_5484_(facing, 1),
                    ShizoIdeas.PISTON_ROD.get().m_49966_().m_61124_(PistonRodBlock.f_52588_, facing)
            );
        }

        Block headArm = sticky
                ? ShizoIdeas.STICKY_PISTON_HEAD_ARM.get()
                : ShizoIdeas.PISTON_HEAD_ARM.get();
        level.m_46597_(headPos, headArm.m_49966_().m_61124_(EscalatingPistonHeadBlock.f_52588_, facing));

        level.m_5594_(null, pos, SoundEvents.f_12312_, SoundSource.BLOCKS, 0.5f, 1f);
        return true;
    }

    private void retractOneStep(ServerLevel level, BlockPos pos, Direction facing, int fromStage) {
        // The head being removed sits at distance fromStage.
        BlockPos headPos = pos.m_5484_(facing, fromStage);

        if (sticky) {
            // A sticky head pulls the block just beyond it into the head's cell, but only if that
            // block moves normally; otherwise the head cell is just cleared.
            BlockPos pullFrom = headPos.m_121945_(facing);
            BlockState pullState = level.m_8055_(pullFrom);
            if (!pullState.m_60795_() && pullState.m_60811_() == PushReaction.NORMAL) {
                level.m_7731_(headPos, pullState, 2);
                level.m_7731_(pullFrom, Blocks.f_50016_.m_49966_(), 2);
            } else {
                level.m_7471_(headPos, false);
            }
        } else {
            level.m_7471_(headPos, false);
        }

        // Leaving stage 2 moves the head back onto the rod cell at distance 1.
        if (fromStage == 2) {
            Block headArm = sticky
                    ? ShizoIdeas.STICKY_PISTON_HEAD_ARM.get()
                    : ShizoIdeas.PISTON_HEAD_ARM.get();
            level.m_46597_(
                    pos.m_5484_(facing, 1),
                    headArm.m_49966_().m_61124_(EscalatingPistonHeadBlock.f_52588_, facing)
            );
        }

        level.m_5594_(null, pos, SoundEvents.f_12311_, SoundSource.BLOCKS, 0.5f, 1.2f);
    }

    private void dropArmAndBecomeFrame(ServerLevel level, BlockPos pos, Direction facing) {
        // Clears only the arm cells the current stage fills: the head, and at stage 2 the rod.
        int stage = level.m_8055_(pos).m_61143_(STAGE);
        for (int i = 1; i <= stage; i++) {
            level.m_7471_(pos.m_5484_(facing, i), false);
        }

        Item itemToDrop = sticky
                ? ShizoIdeas.STICKY_PISTON_ARM.get()
                : ShizoIdeas.PISTON_ARM.get();
        ItemStack drop = new ItemStack(itemToDrop);
        // Spawns the item at the block's centre, shifted 1.5 blocks along the horizontal facing.
        ItemEntity itemEntity = new ItemEntity(level,
                pos.m_123341_() + 0.5 + facing.m_122429_() * 1.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5 + facing.m_122431_() * 1.5,
                drop);
        level.m_7967_(itemEntity);

        Block frameBlock = sticky
                ? ShizoIdeas.STICKY_PISTON_FRAME.get()
                : ShizoIdeas.PISTON_FRAME.get();

        // The frame starts with the current neighbour power, so it does not see a false change on
        // its first update.
        boolean currentlyPowered = level.m_276867_(pos);
        BlockState frameState = frameBlock.m_49966_()
                .m_61124_(PistonFrameBlock.f_52588_, facing)
                .m_61124_(PistonFrameBlock.POWERED, currentlyPowered);
        level.m_7731_(pos, frameState, 3);

        level.m_5594_(null, pos, SoundEvents.f_12311_, SoundSource.BLOCKS, 0.7f, 0.8f);
    }
}
