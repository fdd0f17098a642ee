// Stand-in for Minecraft's PoseStack (the game can't be had here): a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    public record Pose(Matrix4f pose) {}

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f())); }

    public void m_85836_() { stack.push(new Pose(new Matrix4f(last().pose()))); }

    public void m_85849_() {
        if (clear()) throw new IllegalStateException("popPose with only the base pose left");
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) { last().pose().translate((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) { last().pose().scale(x, y, z); }

    public void m_252781_(Quaternionf q) { last().pose().rotate(q); }

    public Pose last() { return stack.peek(); }

    // True when only the base pose is left (every push was popped).
    public boolean clear() { return stack.size() == 1; }
}
