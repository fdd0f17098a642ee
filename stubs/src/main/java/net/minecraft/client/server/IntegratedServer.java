// Stand-in for Minecraft's IntegratedServer (the game can't be had here): the single-player server in the client's JVM.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
}
