package com.example.shizoideas;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when its player, riding a LivingTntEntity, presses jump. It carries nothing:
 * the server asks the sender's own mount to launch.
 */
public class TntLaunchPacket {

    public static void encode(TntLaunchPacket msg, FriendlyByteBuf buf) {
    }

    public static TntLaunchPacket decode(FriendlyByteBuf buf) {
        return new TntLaunchPacket();
    }

    public static void handle(TntLaunchPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // requestLaunch itself refuses anyone but the rider, and a TNT already in flight.
            if (sender != null && sender.m_20202_() instanceof LivingTntEntity tnt) {
                tnt.requestLaunch(sender);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
