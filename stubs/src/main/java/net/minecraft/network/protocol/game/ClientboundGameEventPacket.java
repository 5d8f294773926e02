// Stand-in for Minecraft 1.19.4's ClientboundGameEventPacket (not the real class): accepted and dropped.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet {
	public static final Type f_132157_ = new Type();

	public ClientboundGameEventPacket(Type type, float param) {
	}

	public static class Type {
	}
}
