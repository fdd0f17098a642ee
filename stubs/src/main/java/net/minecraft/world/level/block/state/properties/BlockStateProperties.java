// Stand-in for Minecraft's BlockStateProperties (the game can't be had here): shared properties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing");
}
