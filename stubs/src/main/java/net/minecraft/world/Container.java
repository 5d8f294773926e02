// Stand-in for Minecraft 1.19.4's Container (not the real class).
package net.minecraft.world;

public interface Container {
}
