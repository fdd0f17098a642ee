package com.example.shizoideas.blocks;

import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A diagonal slab that falls while nothing is below it.
 */
public class DiagonalSlabFallingBlock extends FallingBlock {

    public DiagonalSlabFallingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
