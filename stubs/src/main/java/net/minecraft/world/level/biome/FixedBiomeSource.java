// Stand-in for Minecraft's FixedBiomeSource (the game can't be had here): one biome everywhere; biomes are not simulated.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

public class FixedBiomeSource extends BiomeSource {
    public static final Codec<FixedBiomeSource> CODEC = json -> new FixedBiomeSource();
}
