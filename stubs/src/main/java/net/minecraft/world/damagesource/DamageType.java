// Stand-in for Minecraft's DamageType (the game can't be had here): the data of a damage_type file.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
