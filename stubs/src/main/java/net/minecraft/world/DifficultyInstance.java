// Stand-in for Minecraft's DifficultyInstance (the game can't be had here): the local difficulty, unused.
package net.minecraft.world;

public class DifficultyInstance {
}
