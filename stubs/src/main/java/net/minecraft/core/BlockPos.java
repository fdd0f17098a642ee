// Stand-in for Minecraft's BlockPos (the game can't be had here): a block position, with a mutable form.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    public Vec3 m_252807_() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }

    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        // The game iterates lazily and hands out one reused MutableBlockPos, so kept positions
        // must be copied with m_7949_; this list holds a separate BlockPos per cell.
        List<BlockPos> all = new ArrayList<>();
        for (int i = Math.min(from.x, to.x); i <= Math.max(from.x, to.x); i++)
            for (int j = Math.min(from.y, to.y); j <= Math.max(from.y, to.y); j++)
                for (int k = Math.min(from.z, to.z); k <= Math.max(from.z, to.z); k++) all.add(new BlockPos(i, j, k));
        return all;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) { return m_122178_(x + dx, y + dy, z + dz); }
    }
}
