// Stand-in for Minecraft's MapColor (the game can't be had here): map colours by identity.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}
