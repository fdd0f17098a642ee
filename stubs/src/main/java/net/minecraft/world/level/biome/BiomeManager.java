// Stand-in for Minecraft's BiomeManager (the game can't be had here): an empty marker passed to chunk generation.
package net.minecraft.world.level.biome;

public class BiomeManager {
}
