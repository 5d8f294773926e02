// Stand-in for Minecraft 1.19.4's MobCategory (not the real class).
package net.minecraft.world.entity;

public enum MobCategory {
	MISC
}
