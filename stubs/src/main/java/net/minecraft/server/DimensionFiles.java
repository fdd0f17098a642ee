// Host-side reader of the mod's data/<ns>/dimension/*.json (stand-in for the game's dimension loading): generators built through the registered codecs.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.fml.loading.ClasspathResources;

public final class DimensionFiles {
    public record Dimension(ResourceKey<Level> key, ResourceLocation type, ChunkGenerator generator) {}

    private DimensionFiles() {}

    public static List<Dimension> read(String ns) {
        Registry<Codec<? extends ChunkGenerator>> codecs = RegistryAccess.BUILTIN.m_175515_(Registries.f_256783_);
        Codec<ChunkGenerator> generators = Codec.byType(t -> codecs.get(new ResourceLocation(t)));
        List<Dimension> out = new ArrayList<>();
        for (String file : new TreeSet<>(ClasspathResources.list("data/" + ns + "/dimension").keySet())) {
            if (!file.endsWith(".json")) continue;
            JsonObject json = ClasspathResources.readJson("data/" + ns + "/dimension/" + file);
            ResourceLocation type = new ResourceLocation(field(json, "type").getAsString());
            // The game decodes the dimension type into the level stem; here the file is read and
            // its contents dropped.
            ClasspathResources.readJson("data/" + type.getNamespace() + "/dimension_type/" + type.getPath() + ".json");
            ResourceLocation id = new ResourceLocation(ns, file.substring(0, file.length() - 5));
            out.add(new Dimension(ResourceKey.m_135785_(Registries.f_256858_, id), type, generators.parse(field(json, "generator"))));
        }
        return out;
    }

    private static JsonElement field(JsonObject json, String name) {
        JsonElement e = json.get(name);
        if (e == null) throw new IllegalStateException("Field " + name + " is missing from dimension " + json);
        return e;
    }
}
