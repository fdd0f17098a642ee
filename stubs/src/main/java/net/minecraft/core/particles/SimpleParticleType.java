// Stand-in for Minecraft's SimpleParticleType (the game can't be had here): a particle by name.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
