// Stand-in for Minecraft's WorldGenRegion (the game can't be had here): an empty marker passed to chunk generation.
package net.minecraft.server.level;

public class WorldGenRegion {
}
