/*
 * An iron-tier axe that passes 6 and -3.1 as its attack damage and speed modifiers.
 */
package mc.sayda.roguecraft.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class DungeonIronAxeItem extends AxeItem {
	public DungeonIronAxeItem() {
		super(Tiers.IRON, 6f, -3.1f, new Item.Properties());
	}
}
