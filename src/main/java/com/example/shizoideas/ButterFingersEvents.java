/*
 * Makes each non-basketball pickup a coin flip while ButterFingersState is enabled. A roll from
 * m_188503_(100) is shown to the player, prefixed with "Нет:" below 50 and "Да:" otherwise. Below
 * 50, the pickup is cancelled, the item entity is removed, and the player drops a copy of the
 * stack.
 */
package com.example.shizoideas;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas")
public class ButterFingersEvents {

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!ButterFingersState.isEnabled()) return;

        // Баскетбол обрабатывается в BasketballEvents
        if (event.getItem().m_32055_().m_41720_() instanceof BasketballItem) return;

        // For example, a roll of 37 shows "Нет:37" and drops the item, while a roll of 73 shows
        // "Да:73" and lets the pickup go ahead.
        int roll = event.getEntity().m_217043_().m_188503_(100);
        String message = (roll < 50 ? "Нет:" : "Да:") + roll;
        event.getEntity().m_213846_(Component.m_237113_(message));

        if (roll < 50) {
            event.setCanceled(true);
            ItemStack stack = event.getItem().m_32055_().m_41777_();
            event.getItem().m_146870_();
            // Unlike BasketballEvents, this sets no pickup delay and ignores the result of
            // m_36176_.
            event.getEntity().m_36176_(stack, false);
        }
    }
}
