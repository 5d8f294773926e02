// Stand-in for Minecraft 1.19.4's ServerPlayer (not the real class): game mode, level changes; chat is printed as "[chat] text".
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	private final String name;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level);
		this.f_8924_ = server;
		this.name = name;
	}

	@Override
	public String m_6302_() {
		return name;
	}

	/**
	 * Always true here, even for an unchanged mode, which Minecraft reports as false.
	 */
	public boolean m_143403_(GameType gameMode) {
		f_8941_.gameMode = gameMode;
		m_150110_().f_35937_ = gameMode == GameType.CREATIVE;
		return true;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		f_19853_.entities.remove(this);
		level.m_7967_(this);
		m_6021_(x, y, z);
	}

	/**
	 * Always null here, as in Minecraft only when no respawn point is set.
	 */
	public BlockPos m_8961_() {
		return null;
	}

	public ResourceKey<Level> m_8963_() {
		return Level.f_46428_;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		f_8924_.out.println("[chat] " + message);
	}
}
