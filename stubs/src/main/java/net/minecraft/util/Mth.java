// Stand-in for Minecraft 1.19.4's Mth (not the real class).
package net.minecraft.util;

public class Mth {
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.random.nextInt(max - min + 1);
	}
}
