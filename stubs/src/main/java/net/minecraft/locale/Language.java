// Stand-in for Minecraft's Language (the game can't be had here): en_us.json of each loaded namespace.
package net.minecraft.locale;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraftforge.fml.loading.ClasspathResources;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /** Reads assets/<namespace>/lang/en_us.json; a missing file fails. */
    public void load(String namespace) {
        ClasspathResources.readJson("assets/" + namespace + "/lang/en_us.json").entrySet()
                .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
    }

    public String format(String key, Object... args) {
        String value = entries.getOrDefault(key, key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof net.minecraft.network.chat.Component c ? c.getString() : String.valueOf(args[i]);
        try {
            return String.format(Locale.ROOT, value, shown);
        } catch (IllegalFormatException e) {
            // A bad format gives the raw string here; the game's I18n.get prefixes it with "Format
            // error: ".
            return value;
        }
    }
}
