// Stand-in for Minecraft 1.19.4's InventoryMenu (not the real class): its crafting grid holds nothing here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class InventoryMenu {
	private final Container craftSlots = new Container() {
	};

	public Container m_39730_() {
		return craftSlots;
	}
}
