// Stand-in for Minecraft's FriendlyByteBuf (the game can't be had here): a message's bytes on their way.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {
}
