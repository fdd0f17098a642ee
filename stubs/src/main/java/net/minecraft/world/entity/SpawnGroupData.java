// Stand-in for Minecraft's SpawnGroupData (the game can't be had here).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
