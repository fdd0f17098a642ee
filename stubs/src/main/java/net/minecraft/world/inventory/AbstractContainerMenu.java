// Stand-in for Minecraft's AbstractContainerMenu (the game can't be had here): the type of an open menu.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
