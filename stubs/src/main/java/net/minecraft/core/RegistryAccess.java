// Stand-in for Minecraft's RegistryAccess (the game can't be had here): every registry by its key.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The game's RegistryAccess is an interface with no create; registries here are added at run time.
 */
public class RegistryAccess {
    public static final RegistryAccess BUILTIN = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

    public <E> Registry<E> create(ResourceKey<? extends Registry<E>> key, @Nullable Function<ResourceLocation, E> loader) {
        Registry<E> registry = new Registry<>(key, loader);
        registries.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("No registry " + key.location());
        return registry;
    }
}
