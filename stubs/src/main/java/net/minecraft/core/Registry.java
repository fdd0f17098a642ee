// Stand-in for Minecraft's Registry (the game can't be had here): ids to values in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    /** Looks up an id not registered yet (data-driven registries read their file then); null: none. */
    @Nullable private final Function<ResourceLocation, T> loader;
    /** The entry getValue gives for an unknown id in a defaulted registry (blocks and items: air); null: none. */
    @Nullable public ResourceLocation defaultId;

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable Function<ResourceLocation, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Nullable public synchronized T get(ResourceLocation id) {
        T value = byId.get(id);
        if (value == null && loader != null) {
            value = loader.apply(id);
            if (value != null) register(id, value);
        }
        return value;
    }

    @Override @Nullable public T getValue(ResourceLocation id) {
        T value = get(id);
        return value == null && defaultId != null ? get(defaultId) : value;
    }

    @Override public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override @Nullable public synchronized ResourceLocation getKey(T value) { return byValue.get(value); }
    public synchronized Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Holder.Reference<T> m_246971_(ResourceKey<T> id) {
        T value = get(id.location());
        if (value == null) throw new IllegalStateException("Nothing is registered as " + id.location() + " in " + key.location());
        return new Holder.Reference<>(id, value);
    }
}
