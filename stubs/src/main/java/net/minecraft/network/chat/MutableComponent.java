// Stand-in for Minecraft's MutableComponent (the game can't be had here): text with its key, arguments and style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    public final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String key() { return key; }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override public String getString() { return literal != null ? literal : Language.getInstance().format(key, args); }
    @Override public String toString() { return getString(); }
}
