/*
 * Draws the living farmland as a full farmland block model at the entity's position, with a
 * half-block shadow, then lets the base renderer draw the rest.
 */
package com.example.shizoideas;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class LivingFarmlandRenderer extends EntityRenderer<LivingFarmlandEntity> {

    public LivingFarmlandRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(LivingFarmlandEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Center the farmland block model on the entity position
        poseStack.m_85837_(-0.5, 0.0, -0.5);

        // Uses the block renderer on the default farmland state, with no overlay tint, lit by the
        // entity's packed light.
        Minecraft.m_91087_().m_91289_().m_110912_(
                Blocks.f_50093_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_
        );

        poseStack.m_85849_();
        // Called after the pose pop so the base renderer, such as the name tag, sees the
        // untranslated pose.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(LivingFarmlandEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
