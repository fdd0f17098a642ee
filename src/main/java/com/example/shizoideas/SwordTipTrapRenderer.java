/*
 * Draws a SwordTipTrapEntity by reading, every frame, the tip stack that the server set through
 * setup and the synced data carried to the client. The entity's own texture location is not used
 * for the drawing, which is delegated to the game's ItemRenderer in its GROUND display context. A
 * trap whose stack is still the empty default draws nothing.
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

/**
 * Renderer for SwordTipTrapEntity: draws the trap's tip item tilted just
 * above the ground.
 */
public class SwordTipTrapRenderer extends EntityRenderer<SwordTipTrapEntity> {
    private final ItemRenderer itemRenderer;

    public SwordTipTrapRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The item renderer comes from the provider context once and is reused for every trap.
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(SwordTipTrapEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Every m_85836_ here is matched by m_85849_ at the end, so the 0.1 lift and 42-degree
        // turn apply to this one draw and not to whatever renders next.
        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 0.1, 0.0);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(42.0f));

        ItemStack tip = entity.getTipItem();
        // Empty stacks are skipped, but the pose push and pop still run as a pair.
        if (!tip.m_41619_()) {
            itemRenderer.m_269128_(tip, ItemDisplayContext.GROUND, packedLight,
                    OverlayTexture.f_118083_, poseStack, buffer,
                    entity.m_9236_(), entity.m_19879_());
        }

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(SwordTipTrapEntity entity) {
        // A shared TextureAtlas constant is returned, since the visible model comes from the item
        // renderer rather than from this location.
        return TextureAtlas.f_118259_;
    }
}
