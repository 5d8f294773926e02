// Stand-in for Minecraft 1.19.4's ItemLike (not the real class).
package net.minecraft.world.level;

public interface ItemLike {
}
