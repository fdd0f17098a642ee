package com.example.shizoideas.blocks;

import com.example.shizoideas.DiagonalSlabTracker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A diagonal slab that stays put. Each one placed on the server is tracked, so the Stick Destroyer
 * can crush it later.
 */
public class DiagonalSlabProppedBlock extends Block {

    public DiagonalSlabProppedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) {
            DiagonalSlabTracker.PROPPED_POSITIONS.add(pos.m_7949_());
        }
    }
}
