// Stand-in for Minecraft's CubeListBuilder (the game can't be had here): collects a model part's boxes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CubeListBuilder {
    public record Box(int texU, int texV, float x, float y, float z, float width, float height, float depth) {}

    private final List<Box> boxes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        boxes.add(new Box(u, v, x, y, z, w, h, d));
        return this;
    }

    public List<Box> boxes() { return Collections.unmodifiableList(boxes); }
}
