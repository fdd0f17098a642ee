/*
 * Creates the mod's one network channel and binds two packet classes to it, each with its encoder,
 * decoder and handler. Each packet's id is its place in the order of registration, so register
 * must run once and in the same order wherever it runs, before any packet is sent.
 */
package com.example.shizoideas;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("shizoideas", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids are taken from this counter, so the first class gets 0 and the second gets 1; calling
     * register again would go on from 2.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, TntLaunchPacket.class,
                TntLaunchPacket::encode,
                TntLaunchPacket::decode,
                TntLaunchPacket::handle);
        CHANNEL.registerMessage(id++, SwordTipSwingPacket.class,
                SwordTipSwingPacket::encode,
                SwordTipSwingPacket::decode,
                SwordTipSwingPacket::handle);
    }
}
