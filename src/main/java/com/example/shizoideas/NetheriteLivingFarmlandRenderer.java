/*
 * Draws a NetheriteLivingFarmlandEntity as a greatly enlarged farmland block with a large spinning
 * hoe item beside it. Two separate push/pop blocks keep the block's uneven scale out of the hoe's
 * transform. The superclass render runs last, after both pops, so the base renderer's own drawing
 * sees the original pose.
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
import net.minecraft.world.level.block.state.BlockState;

public class NetheriteLivingFarmlandRenderer extends EntityRenderer<NetheriteLivingFarmlandEntity> {

    private final ItemRenderer itemRenderer;

    /**
     * The block model spans one unit per axis, so these factors make the drawn block 10.5 wide and
     * deep and 5.3 tall.
     */
    private static final float SIZE_X = 10.5f;
    private static final float SIZE_Y = 5.3f;
    private static final float SIZE_Z = 10.5f;

    public NetheriteLivingFarmlandRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 4.0f;
    }

    @Override
    public void m_7392_(NetheriteLivingFarmlandEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        poseStack.m_85836_();
        // The translate comes before the scale, so its units are unscaled: the model's 0..1 range
        // on x maps to -5.25..5.25, which centres the block on the entity, and y stays at the
        // entity's base.
        poseStack.m_85837_(-SIZE_X / 2.0, 0, -SIZE_Z / 2.0);
        poseStack.m_85841_(SIZE_X, SIZE_Y, SIZE_Z);

        // The block's default state is drawn every frame; nothing about the entity changes it.
        BlockState farmland = Blocks.f_50093_.m_49966_();
        Minecraft.m_91087_().m_91289_()
                .m_110912_(farmland, poseStack, buffer, packedLight, OverlayTexture.f_118083_);

        poseStack.m_85849_();

        // Render the hoe item off-center above the scaled block
        poseStack.m_85836_();
        
        // 5.3 * 0.60 = 3.18 units above the entity's base.
        float pivotY = SIZE_Y * 0.60f;
        
        // x = 10.5 * 0.55 = 5.775, just past the block's edge at 5.25, and z stays 0.
        poseStack.m_85837_(SIZE_X * 0.55, pivotY, 0);
        
        // Scale hoe to proper size
        float hoeScale = 4f;
        // Scaling before the rotation keeps the pivot at the translated point (5.775, 3.18, 0), so
        // the hoe spins in place there.
        poseStack.m_85841_(hoeScale, hoeScale, hoeScale);

        // Spin around the vertical axis
        float spin = (entity.f_19797_ + partialTicks) * 20f;
        // At 20 degrees per tick a full turn takes 18 ticks, half the rate of the tip renderers.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        // A new stack is built each frame, so the hoe shown never depends on any item the entity
        // holds.
        ItemStack hoeStack = new ItemStack(Items.f_42397_);
        itemRenderer.m_269128_(hoeStack, ItemDisplayContext.GROUND,
                packedLight, OverlayTexture.f_118083_, poseStack, buffer,
                entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(NetheriteLivingFarmlandEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
