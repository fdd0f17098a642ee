/*
 * Draws the flying hoe tip as its item model in the ground display mode, spinning around the
 * vertical axis, with a small shadow.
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

public class HoeTipRenderer extends EntityRenderer<HoeTipEntity> {

    private final ItemRenderer itemRenderer;

    public HoeTipRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        // Shadow radius under the projectile.
        this.f_114477_ = 0.15F;
    }

    @Override
    public void m_7392_(HoeTipEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Spin the item around the vertical axis while in flight
        float time = entity.f_19797_ + partialTicks;
        // Turns 40 degrees per tick; partialTicks blends between ticks so the spin stays smooth
        // between frames.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 40.0F));

        ItemStack itemStack = entity.m_7846_();

        // The entity id seeds the item render, giving each projectile its own stable variation.
        itemRenderer.m_269128_(itemStack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(HoeTipEntity entity) {
        // Uses the block atlas, which the item model draws from.
        return TextureAtlas.f_118259_;
    }
}
