// Stand-in for Minecraft's PartPose (the game can't be had here): a model part's offset.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) {
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z); }
}
