// Stand-in for Minecraft 1.19.4's ItemStack (not the real class): item, count, number tag and custom name.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;
	/**
	 * Custom names are kept outside the tag here, while Minecraft stores them in the tag's display
	 * entry.
	 */
	private Component hoverName;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = (Item) item;
		this.count = count;
	}

	public Item m_41720_() {
		return item;
	}

	public int m_41613_() {
		return count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	public int m_41741_() {
		return item.maxStackSize;
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return tag.contains(ForgeRegistries.ITEMS.getKey(item));
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41714_(Component name) {
		hoverName = name;
	}

	public Component m_41786_() {
		// Without a custom name this gives the item's registry id, while Minecraft gives its
		// translated name.
		return hoverName != null ? hoverName : Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
	}

	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.m_6426_();
		copy.hoverName = hoverName;
		return copy;
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.item == b.item && Objects.equals(a.tag, b.tag) && Objects.equals(String.valueOf(a.hoverName), String.valueOf(b.hoverName));
	}
}
