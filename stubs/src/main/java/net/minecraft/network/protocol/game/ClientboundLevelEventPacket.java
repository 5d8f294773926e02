// Stand-in for Minecraft 1.19.4's ClientboundLevelEventPacket (not the real class): accepted and dropped.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

public class ClientboundLevelEventPacket implements Packet {
	public ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean global) {
	}
}
