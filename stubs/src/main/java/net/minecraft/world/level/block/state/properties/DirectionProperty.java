// Stand-in for Minecraft's DirectionProperty (the game can't be had here): the six directions.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    public DirectionProperty(String name) { super(name, List.of(Direction.values())); }
}
