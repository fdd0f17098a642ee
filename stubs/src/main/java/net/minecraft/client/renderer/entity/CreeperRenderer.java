// Stand-in for Minecraft's CreeperRenderer (the game can't be had here): the vanilla creeper's renderer; its model draw is not simulated.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends EntityRenderer<Creeper> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/creeper/creeper.png");

    public CreeperRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(Creeper entity) { return TEXTURE; }
}
