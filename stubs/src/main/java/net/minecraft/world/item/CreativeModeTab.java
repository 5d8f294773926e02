// Stand-in for Minecraft 1.19.4's CreativeModeTab (not the real class).
package net.minecraft.world.item;

public class CreativeModeTab {
	public final String name;

	CreativeModeTab(String name) {
		this.name = name;
	}
}
