// Stand-in for Minecraft's Blender (the game can't be had here): an empty marker passed to chunk generation.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
