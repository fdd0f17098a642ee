// Stand-in for Minecraft's CollisionContext (the game can't be had here): who asks for a shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
