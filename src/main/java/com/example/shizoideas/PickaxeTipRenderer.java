/*
 * Draws a PickaxeTipEntity as the item stack it carries, tumbling about two axes. Both angles come
 * from its tick counter plus the partial tick, and the block atlas is returned as its texture.
 */
package com.example.shizoideas;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PickaxeTipRenderer extends EntityRenderer<PickaxeTipEntity> {

    private final ItemRenderer itemRenderer;

    public PickaxeTipRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.15F;
    }

    @Override
    public void m_7392_(PickaxeTipEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Paired with the pop below, so neither rotation reaches later drawing.
        poseStack.m_85836_();

        float spin = (entity.f_19797_ + partialTicks) * 40f;
        // The first rotation turns 40 degrees per tick, a full turn every 9 ticks.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(spin));
        // Applied inside the first rotation's frame at 0.6 of its rate, which is 24 degrees per
        // tick or 15 ticks a turn; together the two turns repeat every 45 ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin * 0.6f));

        // This is the stack set when the tip was thrown, so the thrown item's own look is shown.
        ItemStack stack = entity.m_7846_();
        itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND,
                packedLight, OverlayTexture.f_118083_, poseStack, buffer,
                entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(PickaxeTipEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
