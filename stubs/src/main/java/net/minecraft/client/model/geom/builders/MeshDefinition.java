// Stand-in for Minecraft's MeshDefinition (the game can't be had here): holds a model's root part.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition m_171576_() { return root; }
}
