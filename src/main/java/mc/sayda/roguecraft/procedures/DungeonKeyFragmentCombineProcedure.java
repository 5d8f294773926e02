/*
 * Turns dungeon key fragments into one dungeon key. When the given stack holds at least two
 * fragments, two fragment items are taken from the player's inventory and a single key is given.
 */
package mc.sayda.roguecraft.procedures;

import mc.sayda.roguecraft.init.RoguecraftModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class DungeonKeyFragmentCombineProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the passed stack's count is checked here. The removal below matches by item type
		// across the whole inventory, so the two fragments taken may come from any slots.
		if (itemstack.m_41613_() >= 2) {
			{
				// Entities that are not players skip both the removal and the reward.
				final Player _player = entity instanceof Player _plr ? _plr : null;
				if (_player != null) {
					ItemStack stackToRemove = new ItemStack(RoguecraftModItems.DUNGEON_KEY_FRAGMENT.get());
					_player.m_150109_().m_36022_(
							p -> stackToRemove.m_41720_() == p.m_41720_(),
							2, _player.f_36095_.m_39730_());
				}
			}
			{
				final Player _player = entity instanceof Player _plr ? _plr : null;
				if (_player != null) {
					ItemStack _setstack = new ItemStack(RoguecraftModItems.DUNGEON_KEY.get());
					_setstack.m_41764_(1);
					// If the inventory is full, the helper drops the key in the world.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
	}
}
