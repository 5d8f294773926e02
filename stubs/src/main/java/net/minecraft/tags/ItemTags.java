// Stand-in for Forge 45's ItemTags.create (not the real class).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static TagKey<Item> create(ResourceLocation location) {
		return new TagKey<>("items", location);
	}
}
