// Stand-in for Minecraft's loot tables (the game can't be had here): item entries, set_count as the count.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.ClasspathResources;

public class LootTable {
    /** What data/<ns>/loot_tables/<path>.json lists; a table that no file holds is empty, as in the game. */
    public static List<ItemStack> drops(ResourceLocation table) {
        List<ItemStack> drops = new ArrayList<>();
        String path = "data/" + table.getNamespace() + "/loot_tables/" + table.getPath() + ".json";
        if (!ClasspathResources.exists(path)) return drops;
        JsonObject json = ClasspathResources.readJson(path);
        for (JsonElement pool : json.getAsJsonArray("pools")) {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject e = entry.getAsJsonObject();
                int count = 1;
                if (e.has("functions")) {
                    for (JsonElement f : e.getAsJsonArray("functions")) {
                        if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = f.getAsJsonObject().get("count").getAsInt();
                    }
                }
                drops.add(new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(e.get("name").getAsString())), count));
            }
        }
        return drops;
    }
}
