// Stand-in for Minecraft's BiomeSource (the game can't be had here): decoded by "type"; only minecraft:fixed is known.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> f_47888_ = Codec.byType(type ->
            new ResourceLocation(type).equals(new ResourceLocation("minecraft", "fixed")) ? FixedBiomeSource.CODEC : null);
}
