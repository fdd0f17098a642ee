// Stand-in for Forge's RegistryObject (Forge can't be had here): a registry entry filled when its registry fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void fill(T value) { this.value = value; }

    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return value != null; }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Nothing is registered yet under " + id);
        return value;
    }
}
