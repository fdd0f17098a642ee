// Stand-in for Minecraft's LayerDefinition (the game can't be had here): a model layer built from a mesh.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(); }
}
