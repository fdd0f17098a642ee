// Stand-in for Minecraft's FallingBlock (the game can't be had here): falls one cell a tick while air is below it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Each scheduled tick moves the block down one cell by setBlock, where the game spawns a falling
 * block entity instead.
 */
public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        level.m_186460_(pos, this, 2);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
        level.m_186460_(pos, this, 2);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        if (below.m_123342_() >= level.m_141937_() && level.m_8055_(below).m_247087_()) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            level.m_7731_(below, state, 3);
        }
    }
}
