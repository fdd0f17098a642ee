// Stand-in for Minecraft's ChestMenu (the game can't be had here): rows of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int rows;

    private ChestMenu(Container container, int rows) {
        if (container.m_6643_() < rows * 9) throw new IllegalArgumentException(rows + " chest rows need " + rows * 9 + " slots, the container has " + container.m_6643_());
        this.container = container;
        this.rows = rows;
    }

    /**
     * The id and the player's inventory are ignored and no slots are built, unlike Minecraft's
     * chest menu.
     */
    public static ChestMenu m_39246_(int id, Inventory inventory, Container container) { return new ChestMenu(container, 6); }

    public Container m_39261_() { return container; }
    public int m_39265_() { return rows; }
}
