// Stand-in for Minecraft's EntityDataAccessor (the game can't be had here): a synched value's id and serializer.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
