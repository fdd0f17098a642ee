// Stand-in for Minecraft's VoxelShape (the game can't be had here): one box in block units (0..1).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
}
