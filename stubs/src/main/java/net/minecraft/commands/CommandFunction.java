// Stand-in for Minecraft 1.19.4's CommandFunction (not the real class): the lines of a function file.
package net.minecraft.commands;

import java.util.List;

public class CommandFunction {
	public final List<String> lines;

	public CommandFunction(List<String> lines) {
		this.lines = lines;
	}
}
