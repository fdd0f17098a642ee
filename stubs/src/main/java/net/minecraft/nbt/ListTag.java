// Stand-in for Minecraft's ListTag (the game can't be had here): a list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte m_7060_() { return 9; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    @Override public Tag get(int index) { return list.get(index); }
    @Override public int size() { return list.size(); }
    /**
     * Accepts tags of mixed types; Minecraft's ListTag throws when one differs from the list's
     * element type.
     */
    @Override public void add(int index, Tag tag) { list.add(index, tag); }
    @Override public Tag set(int index, Tag tag) { return list.set(index, tag); }
    @Override public Tag remove(int index) { return list.remove(index); }
    public CompoundTag m_128728_(int index) { return list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
}
