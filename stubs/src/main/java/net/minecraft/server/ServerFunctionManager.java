// Stand-in for Minecraft 1.19.4's ServerFunctionManager (not the real class): functions are read from data/<ns>/functions/<path>.mcfunction.
package net.minecraft.server;

import java.util.Optional;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import standin.Host;

public class ServerFunctionManager {
	private final MinecraftServer server;

	ServerFunctionManager(MinecraftServer server) {
		this.server = server;
	}

	public Optional<CommandFunction> m_136118_(ResourceLocation id) {
		// The file is read again on each lookup here, while Minecraft looks functions up in the
		// library loaded from data packs.
		String text = Host.resource("data/" + id.m_135827_() + "/functions/" + id.m_135815_() + ".mcfunction");
		return text == null ? Optional.empty() : Optional.of(new CommandFunction(text.lines().toList()));
	}

	public int m_136112_(CommandFunction function, CommandSourceStack source) {
		int count = 0;
		for (String line : function.lines)
			if (!line.isBlank() && !line.trim().startsWith("#"))
				count += server.m_129892_().m_230957_(source, line);
		return count;
	}
}
