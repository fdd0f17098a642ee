// Stand-in for Minecraft's DeserializationContext (the game can't be had here).
package net.minecraft.advancements.critereon;

public class DeserializationContext {
}
