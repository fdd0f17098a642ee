/*
 * A Block with no added behaviour; its properties pass straight to the Block constructor.
 */
package com.example.shizoideas;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StickBlock extends Block {
    public StickBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
