// Stand-in for Minecraft 1.19.4's ItemProperties (not the real class): the model properties registered per item.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	/**
	 * This map is public and keeps insertion order here; vanilla keeps it private.
	 */
	public static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

	public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, property);
	}
}
