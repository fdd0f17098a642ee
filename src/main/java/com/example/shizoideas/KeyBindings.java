/*
 * Declares the client-only key binding for the butter fingers toggle, default key G, and registers
 * it on the mod event bus during key-mapping registration.
 */
package com.example.shizoideas;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {

    /**
     * Active only in game, not in menus; both strings are translation keys for the controls
     * screen.
     */
    public static final KeyMapping BUTTER_FINGERS_TOGGLE = new KeyMapping(
            "key.shizoideas.butter_fingers_toggle",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.shizoideas"
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(BUTTER_FINGERS_TOGGLE);
    }
}
