/*
 * Registers StickManModel.LAYER on the client mod bus, so that this layer resolves to whatever
 * StickManModel.createBodyLayer returns.
 */
package com.example.shizoideas;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientLayers {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(StickManModel.LAYER, StickManModel::createBodyLayer);
    }
}
