package com.example.shizoideas;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when its player swings at air. Forge posts that swing on the client only, so
 * the recoil is applied here, on the server, to the sender.
 */
public class SwordTipSwingPacket {

    public static void encode(SwordTipSwingPacket msg, FriendlyByteBuf buf) {
    }

    public static SwordTipSwingPacket decode(FriendlyByteBuf buf) {
        return new SwordTipSwingPacket();
    }

    public static void handle(SwordTipSwingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null && sender.m_21205_().m_41720_() instanceof SwordTipItem swordTip) {
                swordTip.applyAirSwingRecoil(sender);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
