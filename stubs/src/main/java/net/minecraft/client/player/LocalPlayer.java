// Stand-in for Minecraft's LocalPlayer (the game can't be had here): the player on the client.
package net.minecraft.client.player;

import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID uuid) { super(level, uuid); }
}
