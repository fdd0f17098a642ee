// Stand-in for Forge's IForgeRegistry (Forge can't be had here): a registry's look-ups; a defaulted one gives its
// default entry for an unknown id.
package net.minecraftforge.registries;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceKey<? extends Registry<T>> key();
    @Nullable ResourceLocation getKey(T value);
    @Nullable T getValue(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
}
