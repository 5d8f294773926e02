// Stand-in for Minecraft 1.19.4's ServerGamePacketListenerImpl (not the real class): teleports move the player; packets are dropped.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		// The rotations are ignored here; vanilla applies them.
		player.m_6021_(x, y, z);
	}

	public void m_9829_(Packet packet) {
	}
}
