// Stand-in for Minecraft's ServerPlayer (the game can't be had here): the player on the integrated server.
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The title of the screen last opened for this player. */
    @Nullable public Component openedTitle;

    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }
}
