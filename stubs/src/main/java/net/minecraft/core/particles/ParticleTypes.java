// Stand-in for Minecraft's ParticleTypes (the game can't be had here): the particles the mod adds.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("heart");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion_emitter");
}
