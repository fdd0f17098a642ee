// Stand-in for Minecraft's MinecraftServer (the game can't be had here): its levels by dimension and its players.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public ServerLevel addLevel(ResourceKey<Level> key, @Nullable ChunkGenerator generator) {
        ServerLevel level = new ServerLevel(this, key, generator);
        levels.put(key, level);
        return level;
    }

    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    public java.util.Collection<ServerLevel> levels() { return levels.values(); }

    public void addPlayer(ServerPlayer player) { players.add(player); }

    @Nullable
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }

    /**
     * The game's tick also runs connections, the player list and scheduled tasks; here each level
     * ticks, in the order it was added.
     */
    public void tick() { levels.values().forEach(Level::tick); }
}
