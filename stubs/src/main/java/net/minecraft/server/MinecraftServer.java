// Stand-in for Minecraft 1.19.4's MinecraftServer (not the real class): its levels, players, one scoreboard, commands and functions.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
	public final PrintStream out;
	public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	public final List<ServerPlayer> players = new ArrayList<>();
	public final Scoreboard scoreboard = new Scoreboard();
	public final RegistryAccess registryAccess = new RegistryAccess();
	public final LevelData levelData = new LevelData(0, 64, 0);
	private final ServerFunctionManager functions = new ServerFunctionManager(this);
	private final Commands commands = new Commands();

	public MinecraftServer(PrintStream out) {
		this.out = out;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerFunctionManager m_129890_() {
		return functions;
	}

	public Commands m_129892_() {
		return commands;
	}
}
