// Stand-in for Forge's EntityRenderersEvent (Forge can't be had here): mod-bus events that register entity renderers and model layers.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    /** Host side: every layer registered so far. */
    public static synchronized Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions() {
        // Hands out a snapshot copy, so layers registered afterwards do not show up in a map
        // already returned.
        return Collections.unmodifiableMap(new LinkedHashMap<>(LAYERS));
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderers.register(type, provider);
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            synchronized (EntityRenderersEvent.class) { LAYERS.put(layer, supplier); }
        }
    }
}
