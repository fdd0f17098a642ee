// Stand-in for Minecraft's RandomState (the game can't be had here): an empty marker passed to chunk generation.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
