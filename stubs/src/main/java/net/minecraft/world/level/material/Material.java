// Stand-in for Minecraft 1.19.4's Material (not the real class).
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76278_ = new Material();
	public static final Material f_76298_ = new Material();
}
