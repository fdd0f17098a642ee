// Stand-in for Minecraft's MutableComponent (the game can't be had here): text or a translation key with its arguments.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override public String getString() { return literal != null ? literal : Language.getInstance().format(key, args); }
    @Override public String toString() { return getString(); }
}
