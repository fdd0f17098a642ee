// Stand-in for Minecraft's Direction (the game can't be had here): the six block faces.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_122429_() { return x; }
    public int m_122430_() { return y; }
    public int m_122431_() { return z; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    @Override public String m_7912_() { return name().toLowerCase(); }

    /** The direction closest to a vector. */
    public static Direction getNearest(Vec3 v) {
        Direction best = NORTH;
        // Starting below every dot product makes a zero vector give DOWN here; the game starts at
        // Float.MIN_VALUE, so it gives NORTH.
        double max = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = v.f_82479_ * d.x + v.f_82480_ * d.y + v.f_82481_ * d.z;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    public enum Axis { X, Y, Z }
}
