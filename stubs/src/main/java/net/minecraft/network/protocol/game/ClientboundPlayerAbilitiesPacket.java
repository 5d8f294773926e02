// Stand-in for Minecraft 1.19.4's ClientboundPlayerAbilitiesPacket (not the real class): accepted and dropped.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet {
	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
	}
}
