// Stand-in for Minecraft's SoundType (the game can't be had here): block sound groups by identity.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56750_ = new SoundType("slime_block");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType GRASS = new SoundType("grass");
    private final String name;

    private SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
