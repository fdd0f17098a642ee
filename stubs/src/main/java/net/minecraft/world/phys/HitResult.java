// Stand-in for Minecraft's HitResult (the game can't be had here): what a projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type m_6662_();

    public enum Type { MISS, BLOCK, ENTITY }
}
