// Stand-in for Minecraft's Component (the game can't be had here): literal or translated text.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown: translations looked up in the loaded language files. */
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
}
