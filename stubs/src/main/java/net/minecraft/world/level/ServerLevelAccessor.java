// Stand-in for Minecraft's ServerLevelAccessor (the game can't be had here).
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
