// Stand-in for Minecraft's ServerLevel (the game can't be had here): a level of the integrated server.
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, @Nullable ChunkGenerator generator) {
        super(dimension, false, generator);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    @Nullable public Entity m_8791_(UUID id) {
        return entities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(particle, x, y, z, dx, dy, dz, count));
        // Returns the requested count, while Minecraft returns how many players the particles were
        // sent to.
        return count;
    }
}
