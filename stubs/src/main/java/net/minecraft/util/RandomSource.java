// Stand-in for Minecraft's RandomSource (the game can't be had here): java.util.Random behind the game's names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();

    default double m_188500_() { return random().nextDouble(); }
    default float m_188501_() { return random().nextFloat(); }
    default int m_188503_(int bound) { return random().nextInt(bound); }
    default double m_188583_() { return random().nextGaussian(); }
    default void m_188584_(long seed) { random().setSeed(seed); }

    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return () -> random;
    }
}
