// Stand-in for Minecraft's StructureManager (the game can't be had here): an empty marker passed to chunk generation.
package net.minecraft.world.level;

public class StructureManager {
}
