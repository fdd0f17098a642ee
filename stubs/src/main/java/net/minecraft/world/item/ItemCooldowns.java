// Stand-in for Minecraft's ItemCooldowns (the game can't be had here): ticks left per item, counted down by the player.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public boolean m_41519_(Item item) { return remaining.getOrDefault(item, 0) > 0; }
    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }

    public void tick() {
        remaining.replaceAll((item, left) -> left - 1);
        remaining.values().removeIf(left -> left <= 0);
    }
}
