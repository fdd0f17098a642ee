// Stand-in for Minecraft's PushReaction (the game can't be had here): how a piston treats a block.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
