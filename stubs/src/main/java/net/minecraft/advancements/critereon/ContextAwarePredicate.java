// Stand-in for Minecraft's ContextAwarePredicate (the game can't be had here): conditions on the player, none here.
package net.minecraft.advancements.critereon;

public class ContextAwarePredicate {
}
