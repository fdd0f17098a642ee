package com.example.shizoideas;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class StickStorage {

    private static final String TAG_KEY = "Sticks";
    public static final int SIZE = 54;

    /**
     * Creates a SimpleContainer backed by the sticks stored in the given ItemStack's NBT.
     * The container is pre-populated and will auto-save back to the stack on every change.
     */
    public static SimpleContainer createFrom(ItemStack destroyerStack) {
        // Every change rewrites the whole list into destroyerStack.
        SimpleContainer container = new SimpleContainer(SIZE) {
            @Override
            public void m_6596_() {
                super.m_6596_();
                saveToStack(this, destroyerStack);
            }
        };
        // Slot sets during loading also fire the change hook, writing the tag back from the
        // container.
        loadFromStack(container, destroyerStack);
        return container;
    }

    private static void loadFromStack(SimpleContainer container, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(TAG_KEY)) return;
        ListTag list = tag.m_128437_(TAG_KEY, 10); // 10 = CompoundTag type
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128451_("Slot");
            // Slots outside 0..SIZE-1 are skipped; if two entries share a slot, the later one
            // wins.
            if (slot >= 0 && slot < container.m_6643_()) {
                container.m_6836_(slot, ItemStack.m_41712_(entry));
            }
        }
    }

    private static void saveToStack(SimpleContainer container, ItemStack stack) {
        ListTag list = new ListTag();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack s = container.m_8020_(i);
            if (!s.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                entry.m_128405_("Slot", i);
                s.m_41739_(entry);
                list.add(entry);
            }
        }
        // The previous list is replaced, not merged; empty slots leave no entry.
        stack.m_41784_().m_128365_(TAG_KEY, list);
    }

    /** Returns the number of stick items stored in the given destroyer stack. */
    public static int countSticks(ItemStack destroyerStack) {
        CompoundTag tag = destroyerStack.m_41783_();
        if (tag == null || !tag.m_128441_(TAG_KEY)) return 0;
        ListTag list = tag.m_128437_(TAG_KEY, 10);
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            // Sums every entry's count, whatever its item or slot.
            total += ItemStack.m_41712_(list.m_128728_(i)).m_41613_();
        }
        return total;
    }

    /** Adds sticks to the destroyer stack's internal inventory, merging with existing stacks. */
    public static void addSticks(ItemStack destroyerStack, int amount) {
        SimpleContainer container = createFrom(destroyerStack);
        // An amount of zero or less gives an empty stack, so nothing is added but the tag is still
        // rewritten.
        ItemStack remaining = new ItemStack(Items.f_42398_, amount);

        // Fill the first empty slot or merge into partial stick stacks, in slot order.
        // Whatever does not fit is discarded.
        for (int i = 0; i < container.m_6643_() && !remaining.m_41619_(); i++) {
            ItemStack existing = container.m_8020_(i);
            if (existing.m_41619_()) {
                // An empty slot takes at most one full stack; the rest goes on to later slots.
                container.m_6836_(i, remaining.m_41620_(remaining.m_41741_()));
            } else if (existing.m_150930_(Items.f_42398_) && existing.m_41613_() < existing.m_41741_()) {
                // Example: 40 of a max of 64 leaves space 24; with 30 remaining, 24 move and 6 go
                // on to later slots.
                int space = existing.m_41741_() - existing.m_41613_();
                int move = Math.min(space, remaining.m_41613_());
                existing.m_41769_(move);
                remaining.m_41774_(move);
            }
        }
        // Growing or shrinking a slot's stack doesn't fire the container's change hook, so this
        // save is needed to keep merges.
        saveToStack(container, destroyerStack);
    }
}
