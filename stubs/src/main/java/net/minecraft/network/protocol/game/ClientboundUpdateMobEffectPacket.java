// Stand-in for Minecraft 1.19.4's ClientboundUpdateMobEffectPacket (not the real class): accepted and dropped.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public class ClientboundUpdateMobEffectPacket implements Packet {
	public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect) {
	}
}
