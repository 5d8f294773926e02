// Stand-in for Minecraft 1.19.4's ServerPlayerGameMode (not the real class).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	GameType gameMode = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameMode;
	}
}
