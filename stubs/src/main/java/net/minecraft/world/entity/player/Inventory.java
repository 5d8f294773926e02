// Stand-in for Minecraft 1.19.4's Inventory (not the real class): 36 slots, the selected one in the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	public int selected;

	Inventory() {
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public boolean m_36054_(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
				if (pass == 0 ? items[i].m_41619_() || !ItemStack.m_150942_(items[i], stack) : !items[i].m_41619_())
					continue;
				if (pass == 1) {
					items[i] = stack.m_41777_();
					items[i].m_41764_(0);
				}
				int moved = Math.min(stack.m_41613_(), stack.m_41741_() - items[i].m_41613_());
				items[i].m_41764_(items[i].m_41613_() + moved);
				stack.m_41774_(moved);
			}
		return stack.m_41619_();
	}

	public int m_36022_(Predicate<ItemStack> filter, int maxCount, Container craftSlots) {
		int removed = 0;
		// A maxCount of 0 removes and counts nothing here, while Minecraft counts the matching
		// items; armor, offhand and crafting slots are not searched.
		for (int i = 0; i < items.length && (maxCount < 0 || removed < maxCount); i++)
			if (!items[i].m_41619_() && filter.test(items[i])) {
				int count = maxCount < 0 ? items[i].m_41613_() : Math.min(maxCount - removed, items[i].m_41613_());
				items[i].m_41774_(count);
				removed += count;
				if (items[i].m_41619_())
					items[i] = ItemStack.f_41583_;
			}
		return removed;
	}
}
