// Stand-in for Minecraft's SoundEvents (the game can't be had here): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11874_ = of("item.firecharge.use");
    public static final SoundEvent f_11912_ = of("entity.generic.eat");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_11955_ = of("item.hoe.till");
    public static final SoundEvent f_11993_ = of("block.gravel.break");
    public static final SoundEvent f_12034_ = of("entity.horse.saddle");
    public static final SoundEvent f_12286_ = of("block.portal.ambient");
    public static final SoundEvent f_12311_ = of("block.piston.contract");
    public static final SoundEvent f_12312_ = of("block.piston.extend");
    public static final SoundEvent f_12323_ = of("entity.player.hurt");
    public static final SoundEvent f_12473_ = of("entity.snowball.throw");
    public static final SoundEvent f_12630_ = of("block.wood.break");

    /**
     * The game registers each of these in the sound-event registry; here they are bare ids, never
     * registered.
     */
    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
