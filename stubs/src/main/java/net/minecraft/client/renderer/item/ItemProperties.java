// Stand-in for Minecraft's ItemProperties (the game can't be had here): item model properties per item, in a map.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static synchronized void register(Item item, ResourceLocation name, ClampedItemPropertyFunction fn) {
        PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, fn);
    }

    /** Host side: the property registered for the item under that name, or null. */
    public static synchronized ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        Map<ResourceLocation, ClampedItemPropertyFunction> m = PROPERTIES.get(item);
        return m == null ? null : m.get(name);
    }
}
