/*
 * Forge event handlers on the shizoideas bus that keep basketballs out of a player's inventory
 * while ButterFingersState is enabled. On pickup, the event is cancelled, a message is sent
 * through m_213846_, and the ground item entity is removed. The player then drops a copy of the
 * stack, which gets a pickup delay. Tossed basketballs get the same delay.
 */
package com.example.shizoideas;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas")
public class BasketballEvents {

    /**
     * Delay in ticks passed to m_32010_, both for the copy dropped on pickup and for any tossed
     * basketball.
     */
    private static final int PICKUP_DELAY_TICKS = 10;

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        ItemStack stack = event.getItem().m_32055_();
        if (!(stack.m_41720_() instanceof BasketballItem)) return;
        if (!ButterFingersState.isEnabled()) return;

        // Всегда роняет мяч — без проверки шанса
        event.getEntity().m_213846_(Component.m_237113_("Нет:0"));
        // Cancelling stops the normal pickup, so the ball never enters the inventory on this path.
        event.setCanceled(true);
        // The stack is copied before m_146870_ removes the original entity.
        ItemStack dropped = event.getItem().m_32055_().m_41777_();
        event.getItem().m_146870_();
        ItemEntity itemEntity = event.getEntity().m_36176_(dropped, false);
        // m_36176_ can return null, and in that case no delay is set.
        if (itemEntity != null) {
            itemEntity.m_32010_(PICKUP_DELAY_TICKS);
        }
    }

    @SubscribeEvent
    public static void onToss(ItemTossEvent event) {
        ItemEntity itemEntity = event.getEntity();
        if (itemEntity.m_32055_().m_41720_() instanceof BasketballItem) {
            itemEntity.m_32010_(PICKUP_DELAY_TICKS);
        }
    }
}
