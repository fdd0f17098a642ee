// Stand-in for Minecraft's PartPose (the game can't be had here): a model part's offset; models are not drawn here.
package net.minecraft.client.model.geom;

public class PartPose {
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(); }
}
