// Stand-in for Minecraft's Goal (the game can't be had here): one AI behaviour a GoalSelector runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> flags) {}

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
