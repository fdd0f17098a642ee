/*
 * Turns jump presses on the client into TntLaunchPacket sends while the local player rides a
 * LivingTntEntity.
 */
package com.example.shizoideas;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", value = Dist.CLIENT)
public class TntLaunchKeyHandler {

    /**
     * Each jump press while riding a LivingTntEntity asks the server to launch it.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Draining the queued clicks sends one packet per click, even several in one tick; clicks
        // made while not riding a TNT are consumed as well and never sent later.
        while (mc.f_91066_.f_92089_.m_90859_()) {
            if (mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof LivingTntEntity) {
                NetworkHandler.CHANNEL.sendToServer(new TntLaunchPacket());
            }
        }
    }
}
