// Stand-in for Minecraft's ItemRenderer (the game can't be had here): records each item draw instead of drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    /** One recorded draw: the stack, how it was shown, and the pose matrix at that moment. */
    public record Draw(ItemStack stack, ItemDisplayContext context, Matrix4f pose, int light, int overlay, int seed) {}

    public final List<Draw> draws = new CopyOnWriteArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay,
                          PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        draws.add(new Draw(stack, context, new Matrix4f(poseStack.last().pose()), light, overlay, seed));
    }
}
