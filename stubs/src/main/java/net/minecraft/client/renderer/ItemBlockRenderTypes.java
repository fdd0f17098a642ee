// Stand-in for Minecraft's ItemBlockRenderTypes (the game can't be had here): block -> render layer map.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    /** Host side: the layer set for the block, or null when none was set. */
    public static synchronized RenderType getRenderLayer(Block block) { return LAYERS.get(block); }
}
