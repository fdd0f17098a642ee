/*
 * Draws a StickManEntity as a single Items.f_42398_ item in the FIXED display context, offset by
 * 1.0 and with 2.5F factors. The base EntityRenderer then draws whatever it adds.
 */
package com.example.shizoideas;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class StickManRenderer extends EntityRenderer<StickManEntity> {
    private final ItemRenderer itemRenderer;

    public StickManRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        // f_114477_ is set to 0.3F, twice the shovel tip value.
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(StickManEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // A new one-item stack is built every frame, and nothing about the entity's state changes
        // what is drawn.
        ItemStack stick = new ItemStack(Items.f_42398_);
        poseStack.m_85836_();
        // The 1.0 offset and the 2.5F factors apply only between the paired poseStack calls.
        poseStack.m_85837_(0.0, 1.0, 0.0);
        poseStack.m_85841_(2.5F, 2.5F, 2.5F);
        this.itemRenderer.m_269128_(stick, ItemDisplayContext.FIXED, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        poseStack.m_85849_();
        // The base render runs after the item, once the pose stack is back to its earlier state.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(StickManEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
