// Stand-in for Minecraft 1.19.4's CreativeModeTabs (not the real class): the vanilla tabs the mod fills.
package net.minecraft.world.item;

public class CreativeModeTabs {
	public static final CreativeModeTab f_256797_ = new CreativeModeTab("combat");
	public static final CreativeModeTab f_256869_ = new CreativeModeTab("tools_and_utilities");
}
