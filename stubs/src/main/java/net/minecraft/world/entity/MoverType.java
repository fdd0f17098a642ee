// Stand-in for Minecraft's MoverType (the game can't be had here).
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
