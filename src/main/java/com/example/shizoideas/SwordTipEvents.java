package com.example.shizoideas;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies sword tip recoil when the player swings a sword tip at air.
 */
@Mod.EventBusSubscriber(modid = "shizoideas")
public class SwordTipEvents {

    /**
     * Air swings only. Hits on entities take recoil through SwordTipItem.m_7579_ instead, so this
     * path covers swings that hit nothing. Forge posts this event on the client only, so the swing
     * is handed on to the server, which applies the recoil.
     */
    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        ItemStack held = player.m_21205_();
        // Any other held item is ignored.
        if (held.m_41720_() instanceof SwordTipItem) {
            NetworkHandler.CHANNEL.sendToServer(new SwordTipSwingPacket());
        }
    }
}
