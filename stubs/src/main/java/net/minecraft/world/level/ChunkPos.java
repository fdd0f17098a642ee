// Stand-in for Minecraft's ChunkPos (the game can't be had here): a chunk's x and z.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
    public int m_45604_() {
        return x << 4;
    }

    public int m_45605_() {
        return z << 4;
    }

    public static ChunkPos of(BlockPos pos) {
        return new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }
}
