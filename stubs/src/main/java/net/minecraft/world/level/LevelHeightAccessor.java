// Stand-in for Minecraft's LevelHeightAccessor (the game can't be had here): the build height range.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_();
    int m_141937_();
}
