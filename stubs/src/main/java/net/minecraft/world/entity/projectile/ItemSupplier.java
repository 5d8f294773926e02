// Stand-in for Minecraft 1.19.4's ItemSupplier (not the real class).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
	ItemStack m_7846_();
}
