/*
 * Runs when a burrito is eaten: if the eaten stack's state tag is 0, a player gets a new single
 * burrito with state 1.
 */
package mc.sayda.roguecraft.procedures;

import mc.sayda.roguecraft.init.RoguecraftModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class BurritoConsumedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// a whole burrito (state 0) leaves a half one (state 1)
		if (itemstack.m_41784_().m_128459_("state") == 0) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(RoguecraftModItems.BURRITO.get());
				_setstack.m_41764_(1);
				_setstack.m_41784_().m_128347_("state", 1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
	}
}
