// Stand-in for Minecraft's NBT Tag (the game can't be had here).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
}
