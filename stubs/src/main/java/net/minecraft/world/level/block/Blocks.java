// Stand-in for Minecraft 1.19.4's Blocks (not the real class): only air, which fills every block not set.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), new Block(null));
}
