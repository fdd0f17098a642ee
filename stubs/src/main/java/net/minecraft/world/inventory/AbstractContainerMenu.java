// Stand-in for Minecraft's AbstractContainerMenu (the game can't be had here): an open menu's id.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }
}
