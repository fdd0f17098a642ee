/*
 * Builds a Forge config spec holding one boolean, butterFingersEnabled, which defaults to false.
 */
package com.example.shizoideas;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue BUTTER_FINGERS_ENABLED = BUILDER
            .comment("Включён ли \"Режим кривых рук\" — сохраняется между заходами в игру")
            .define("butterFingersEnabled", false);

    /**
     * Static fields initialise in order, so SPEC must stay below the define call to include that
     * value.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
