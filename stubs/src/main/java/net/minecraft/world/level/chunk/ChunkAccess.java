// Stand-in for Minecraft's ChunkAccess (the game can't be had here): hands each set block, at its world position, to a sink.
package net.minecraft.world.level.chunk;

import java.util.function.BiConsumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess implements LevelHeightAccessor {
    private final ChunkPos pos;
    private final LevelHeightAccessor heights;
    private final BiConsumer<BlockPos, BlockState> sink;

    public ChunkAccess(ChunkPos pos, LevelHeightAccessor heights, BiConsumer<BlockPos, BlockState> sink) {
        this.pos = pos;
        this.heights = heights;
        this.sink = sink;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    // x and z are taken within the chunk (low 4 bits), y is the world height.
    @Nullable
    public BlockState m_6978_(BlockPos p, BlockState state, boolean isMoving) {
        sink.accept(new BlockPos(pos.m_45604_() + (p.m_123341_() & 15), p.m_123342_(), pos.m_45605_() + (p.m_123343_() & 15)), state);
        return null;
    }

    @Override
    public int m_141928_() {
        return heights.m_141928_();
    }

    @Override
    public int m_141937_() {
        return heights.m_141937_();
    }
}
