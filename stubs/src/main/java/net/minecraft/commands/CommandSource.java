// Stand-in for Minecraft 1.19.4's CommandSource (not the real class).
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
