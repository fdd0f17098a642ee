/*
 * Defines a two-block beam oriented by the DirectionalBlock facing. One block has PRIMARY true and
 * renders its model; its partner has PRIMARY false and renders nothing. On the server, each block
 * schedules its own removal with a delay of 400 once placed. When either block is replaced by a
 * different block on the server outside a piston move, it also removes the partner it points to,
 * so the pair disappears together.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.NotNull;

public class StickyArmBeamBlock extends DirectionalBlock {

    /**
     * PRIMARY marks the visible block and tells m_6810_ where the partner is: the primary looks
     * opposite its facing, the secondary looks along its facing.
     */
    public static final BooleanProperty PRIMARY = BooleanProperty.m_61465_("primary");

    // Thin beams in each axis orientation (4×4 cross-section, full length along the axis)
    private static final VoxelShape SHAPE_Z = Block.m_49796_(6, 6, 0,  10, 10, 16);
    private static final VoxelShape SHAPE_X = Block.m_49796_(0, 6, 6,  16, 10, 10);
    private static final VoxelShape SHAPE_Y = Block.m_49796_(6, 0, 6,  10, 16, 10);

    public StickyArmBeamBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH with PRIMARY true.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_52588_, Direction.NORTH)
                .m_61124_(PRIMARY, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, PRIMARY);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        // Secondary blocks are invisible.
        return state.m_61143_(PRIMARY) ? RenderShape.MODEL : RenderShape.INVISIBLE;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
                                       @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Opposite directions share an axis, so a NORTH or SOUTH facing both yield SHAPE_Z.
        Direction dir = state.m_61143_(f_52588_).m_122424_();
        // This switch covers every Direction axis, so no default branch is needed.
        return switch (dir.m_122434_()) {
            case X -> SHAPE_X;
            case Y -> SHAPE_Y;
            case Z -> SHAPE_Z;
        };
    }

    @Override
    public void m_6807_(@NotNull BlockState state, @NotNull Level level,
                         @NotNull BlockPos pos, @NotNull BlockState oldState, boolean movedByPiston) {
        if (!level.f_46443_) {
            // Each block of the pair schedules its own delay, and both end in the m_213897_
            // removal below.
            level.m_186460_(pos, this, 400);
        }
    }

    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel level,
                           @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Scheduled removal after the delay set when the block was placed.
        level.m_7471_(pos, false);
    }

    @Override
    public void m_6810_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                         @NotNull BlockState newState, boolean movedByPiston) {
        // This runs only when the block changes to a different block type, on the server, and not
        // during a piston move. A state-only change, such as a different PRIMARY value, does not
        // remove the partner.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_ && !movedByPiston) {
            Direction dir = state.m_61143_(f_52588_).m_122424_();
            boolean isPrimary = state.m_61143_(PRIMARY);
            BlockPos otherPos = isPrimary ? pos.m_121945_(dir) : pos.m_121945_(dir.m_122424_());
            // The instanceof check leaves any non-beam block at the partner position untouched.
            if (level.m_8055_(otherPos).m_60734_() instanceof StickyArmBeamBlock) {
                level.m_7471_(otherPos, false);
            }
        }
        // super is called in every case, after any partner removal.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
