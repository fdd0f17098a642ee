// Stand-in for Minecraft's EntityRendererProvider (the game can't be had here): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final ItemRenderer itemRenderer;
        private final BlockRenderDispatcher blockRenderDispatcher;

        public Context(ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderDispatcher) {
            this.itemRenderer = itemRenderer;
            this.blockRenderDispatcher = blockRenderDispatcher;
        }

        public ItemRenderer m_174025_() { return itemRenderer; }

    }
}
