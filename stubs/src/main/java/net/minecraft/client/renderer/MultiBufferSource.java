// Stand-in for Minecraft's MultiBufferSource (the game can't be had here): draws are recorded elsewhere, so it holds nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    MultiBufferSource NONE = new MultiBufferSource() {};
}
