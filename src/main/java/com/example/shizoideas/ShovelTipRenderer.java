/*
 * Draws a ShovelTipEntity as its carried item stack in the GROUND display context. The stack is
 * turned about a fixed Axis by an angle that grows with the entity's tick count. Drawing goes
 * through the ItemRenderer taken from the renderer context.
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

public class ShovelTipRenderer extends EntityRenderer<ShovelTipEntity> {
    private final ItemRenderer itemRenderer;

    public ShovelTipRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        // f_114477_ is set to 0.15F here, half the 0.3F that the stick man renderer uses.
        this.f_114477_ = 0.15F;
    }

    @Override
    public void m_7392_(ShovelTipEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // partialTicks is added so the angle also moves between ticks. At f_19797_ 9 and
        // partialTicks 0.5, the angle is 9.5 times 40, which is 380.
        float spin = (entity.f_19797_ + partialTicks) * 40.0F;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        ItemStack stack = entity.m_7846_();
        this.itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        // This call pairs with the one before the rotation, so the spin stays within this entity's
        // draw.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(ShovelTipEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
