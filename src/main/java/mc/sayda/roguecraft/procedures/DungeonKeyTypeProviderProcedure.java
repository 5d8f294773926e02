/*
 * Returns the stack's numeric type tag, creating the tag if missing; an absent entry gives 0.
 */
package mc.sayda.roguecraft.procedures;

import net.minecraft.world.item.ItemStack;

public class DungeonKeyTypeProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("type");
	}
}
