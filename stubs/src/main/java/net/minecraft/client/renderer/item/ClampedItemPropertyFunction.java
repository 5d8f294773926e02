// Stand-in for Minecraft 1.19.4's ClampedItemPropertyFunction (not the real class).
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ClampedItemPropertyFunction {
	float m_142187_(ItemStack stack, Level level, LivingEntity entity, int seed);
}
