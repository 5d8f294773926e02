// Stand-in for Minecraft 1.19.4's CommandSourceStack (not the real class): where, in which level and as whom a command runs.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	final Vec3 position;
	final ServerLevel level;
	final MinecraftServer server;
	final Entity entity;
	boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.position = position;
		this.level = level;
		this.server = server;
		this.entity = entity;
	}

	/**
	 * This copy gets permission 4 and no rotation or name, while Minecraft's copy keeps the
	 * source's own.
	 */
	public CommandSourceStack m_81324_() {
		CommandSourceStack copy = new CommandSourceStack(null, position, null, level, 4, "", null, server, entity);
		copy.silent = true;
		return copy;
	}
}
