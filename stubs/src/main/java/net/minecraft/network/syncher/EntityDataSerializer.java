// Stand-in for Minecraft's EntityDataSerializer (the game can't be had here): the type of a synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
