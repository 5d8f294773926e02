// Stand-in for Minecraft 1.19.4's Vec2 (not the real class).
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 f_82462_ = new Vec2();
}
