// Stand-in for Minecraft's StringRepresentable (the game can't be had here): a value's stored name.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
