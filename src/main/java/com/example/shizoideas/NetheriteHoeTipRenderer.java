/*
 * Draws a NetheriteHoeTipEntity as the item stack it carries, in the ground display context,
 * turning about one axis of the Axis helper. The angle comes from the entity's tick counter plus
 * the partial tick, so the turn advances smoothly between ticks. The constructor takes the shared
 * item renderer from the provider context, and the texture lookup returns the block atlas.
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

public class NetheriteHoeTipRenderer extends EntityRenderer<NetheriteHoeTipEntity> {

    private final ItemRenderer itemRenderer;

    public NetheriteHoeTipRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.15F;
    }

    @Override
    public void m_7392_(NetheriteHoeTipEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push is paired with the pop at the end, so the spin never reaches whatever the
        // caller draws next.
        poseStack.m_85836_();

        // Adding partialTicks to the whole-tick count interpolates between ticks; at 40 degrees
        // per tick, one full 360-degree turn takes 9 ticks.
        float spin = (entity.f_19797_ + partialTicks) * 40f;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        // The stack shown is whatever the entity carries, not a fixed item.
        ItemStack stack = entity.m_7846_();
        itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND,
                packedLight, OverlayTexture.f_118083_, poseStack, buffer,
                entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(NetheriteHoeTipEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
