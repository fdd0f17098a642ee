/*
 * Declares the mod's deferred sound registry in the shizoideas namespace with one entry, KEG_LAND.
 * Its supplier builds a SoundEvent from the id shizoideas:keg_land, the same name it is registered
 * under.
 */
package com.example.shizoideas;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.f_256840_, "shizoideas");

    public static final RegistryObject<SoundEvent> KEG_LAND = SOUND_EVENTS.register(
            "keg_land",
            () -> SoundEvent.m_262824_(new ResourceLocation("shizoideas", "keg_land"))
    );
}
