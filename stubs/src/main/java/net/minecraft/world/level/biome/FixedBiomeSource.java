// Stand-in for Minecraft's FixedBiomeSource (the game can't be had here): holds the id of its one biome.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

public class FixedBiomeSource extends BiomeSource {
    public static final Codec<FixedBiomeSource> CODEC = json ->
            new FixedBiomeSource(new ResourceLocation(((Codec<String>) JsonElement::getAsString).fieldOf("biome").decode(json)));

    public final ResourceLocation biome;

    public FixedBiomeSource(ResourceLocation biome) {
        this.biome = biome;
    }
}
