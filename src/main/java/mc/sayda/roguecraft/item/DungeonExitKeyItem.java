/*
 * A plain item for the dungeon exit key, stacking to 64 with common rarity.
 */
package mc.sayda.roguecraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DungeonExitKeyItem extends Item {
	public DungeonExitKeyItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
