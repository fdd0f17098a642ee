// Stand-in for Minecraft's Tier (the game can't be had here): a tool material.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
    float m_6631_();
}
