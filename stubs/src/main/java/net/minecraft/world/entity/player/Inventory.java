// Stand-in for Minecraft's Inventory (the game can't be had here): 36 slots, 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int OFFHAND = 40;
    private final ItemStack[] items = new ItemStack[41];
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack m_36056_() { return items[selected]; }
    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public void m_6596_() {}

    /** Merges into matching stacks, then fills empty main slots; the stack shrinks by what went in. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack slot = items[i];
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack) && slot.m_41613_() < slot.m_41741_()) {
                int move = Math.min(slot.m_41741_() - slot.m_41613_(), stack.m_41613_());
                slot.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
