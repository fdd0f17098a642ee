/*
 * Draws a LivingTntEntity as a full block model and, when it is saddled, adds an item stack lying
 * on its top. Both parts go through the vanilla block and item renderers with the given light
 * value and the same overlay constant. Each part sits between its own m_85836_ and m_85849_, so
 * neither transform leaks into the other or into the superclass call at the end.
 */
package com.example.shizoideas;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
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
import net.minecraft.world.level.block.Blocks;

public class LivingTntRenderer extends EntityRenderer<LivingTntEntity> {

    private final ItemRenderer itemRenderer;

    public LivingTntRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.4F;
    }

    @Override
    public void m_7392_(LivingTntEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Кубик TNT
        poseStack.m_85837_(-0.5, 0.0, -0.5);
        // The −0.5 shift on x and z before this call centres the block model on the entity. No
        // rotation is applied, so the cube keeps its world alignment whatever entityYaw is.
        Minecraft.m_91087_().m_91289_().m_110912_(
                Blocks.f_50077_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);

        poseStack.m_85849_();

        // Сбруя (предмет Saddle на верхней грани)
        if (entity.isSaddled()) {
            poseStack.m_85836_();
            // At 1.02 the saddle sits 0.02 above the cube's top at 1.0, so the two surfaces do not
            // coincide. This offset starts from the entity origin because m_85849_ has already
            // removed the cube's −0.5 shift.
            poseStack.m_85837_(0.0, 1.02, 0.0);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F)); // уложить плашмя на верхнюю грань
            poseStack.m_85841_(0.9F, 0.9F, 0.9F);
            itemRenderer.m_269128_(new ItemStack(Items.f_42450_),
                    ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_,
                    poseStack, buffer, entity.m_9236_(), entity.m_19879_());
            poseStack.m_85849_();
        }

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Returns TextureAtlas.f_118259_; the drawing in m_7392_ does not read this value directly.
     */
    @Override
    public ResourceLocation m_5478_(LivingTntEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
