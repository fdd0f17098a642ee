/*
 * Binds each of the mod's entity types to a renderer during the client-only RegisterRenderers
 * event on the mod bus. Each entity type is fetched with get() from its ShizoIdeas holder at the
 * moment the event fires. Every renderer is created through a constructor reference that receives
 * the provider context.
 */
package com.example.shizoideas;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRenderers {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each tip entity type gets its own renderer class; AxeTipRenderer, for example, spins the
        // stack it carries.
        event.registerEntityRenderer(ShizoIdeas.PICKAXE_TIP_ENTITY.get(), PickaxeTipRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.AXE_TIP_ENTITY.get(), AxeTipRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.SHOVEL_TIP_ENTITY.get(), ShovelTipRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.HOE_TIP_ENTITY.get(), HoeTipRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.LIVING_FARMLAND.get(), LivingFarmlandRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.NETHERITE_HOE_TIP_ENTITY.get(), NetheriteHoeTipRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.NETHERITE_LIVING_FARMLAND.get(), NetheriteLivingFarmlandRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.SWORD_TIP_TRAP.get(), SwordTipTrapRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.STICK_MAN.get(), StickManRenderer::new);
        event.registerEntityRenderer(ShizoIdeas.LIVING_TNT.get(), LivingTntRenderer::new);
        // INSTANT_BABY_CREEPER uses the library's CreeperRenderer and has no renderer class of its
        // own.
        event.registerEntityRenderer(ShizoIdeas.INSTANT_BABY_CREEPER.get(), CreeperRenderer::new);
        // The basketball projectile uses the library's ThrownItemRenderer rather than a custom
        // class.
        event.registerEntityRenderer(ShizoIdeas.BASKETBALL_PROJECTILE.get(),
                ThrownItemRenderer::new);
    }
}
