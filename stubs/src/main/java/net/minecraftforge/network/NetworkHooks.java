// Stand-in for Forge's NetworkHooks (Forge can't be had here): opens a menu for a server player.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int nextId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        player.f_36096_ = provider.m_7208_(++nextId, player.m_150109_(), player);
        player.openedTitle = provider.m_5446_();
    }
}
