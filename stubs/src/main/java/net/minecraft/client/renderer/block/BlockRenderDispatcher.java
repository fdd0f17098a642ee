// Stand-in for Minecraft's BlockRenderDispatcher (the game can't be had here): records each block draw instead of drawing.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    /** One recorded draw: the block state and the pose matrix at that moment. */
    public record Draw(BlockState state, Matrix4f pose, int light, int overlay) {}

    public final List<Draw> draws = new CopyOnWriteArrayList<>();

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        draws.add(new Draw(state, new Matrix4f(poseStack.last().pose()), light, overlay));
    }
}
