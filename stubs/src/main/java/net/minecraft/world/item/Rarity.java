// Stand-in for Minecraft 1.19.4's Rarity (not the real class).
package net.minecraft.world.item;

public enum Rarity {
	COMMON
}
