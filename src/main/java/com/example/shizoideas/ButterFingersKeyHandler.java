/*
 * A client-side toggle for butter-fingers mode. At the end of each client tick, every true result
 * from m_90859_ on KeyBindings.BUTTER_FINGERS_TOGGLE flips ButterFingersState. When a local player
 * exists, the new status is shown.
 */
package com.example.shizoideas;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", value = Dist.CLIENT)
public class ButterFingersKeyHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Skipping every phase but END makes the toggle run once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // A while loop handles several hits in one tick, so two hits flip the state back to where
        // it started.
        while (KeyBindings.BUTTER_FINGERS_TOGGLE.m_90859_()) {
            boolean newState = !ButterFingersState.isEnabled();
            ButterFingersState.setEnabled(newState);

            Minecraft mc = Minecraft.m_91087_();
            // The state is toggled even when f_91074_ is null; only the message is skipped.
            if (mc.f_91074_ != null) {
                String status = newState ? "включён" : "выключен";
                mc.f_91074_.m_5661_(
                        Component.m_237113_("Режим кривых рук: " + status),
                        true
                );
            }
        }
    }
}
