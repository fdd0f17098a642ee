/*
 * Draws an AxeTipEntity as its carried item stack, spinning it as it flies. m_7392_ opens a pose
 * with m_85836_ and rotates it by an angle that grows with the entity's tick count. It then
 * renders the stack from m_7846_ in the GROUND display context, using the ItemRenderer taken from
 * the provider context, and closes the pose with m_85849_.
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

public class AxeTipRenderer extends EntityRenderer<AxeTipEntity> {

    private final ItemRenderer itemRenderer;

    public AxeTipRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.15F;
    }

    @Override
    public void m_7392_(AxeTipEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Вращение топора в полёте
        float spin = (entity.f_19797_ + partialTicks) * 40.0F;
        // The angle grows by 40 per tick and is interpolated between ticks: f_19797_ 9 with
        // partialTicks 0.5 gives (9 + 0.5) × 40 = 380.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        ItemStack stack = entity.m_7846_();
        this.itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        // This closes the m_85836_ call at the start of the method, so the rotation stays within
        // this entity's drawing.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(AxeTipEntity entity) {
        // The same TextureAtlas.f_118259_ constant is returned for every entity.
        return TextureAtlas.f_118259_;
    }
}
