// Stand-in for Forge 45's IForgeRegistry (not the real class): ids and values in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
	public final String name;
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	IForgeRegistry(String name) {
		this.name = name;
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		// A reused id overwrites here; Forge rejects a second value for one id.
		entries.put(id, value);
		return value;
	}

	public T getValue(ResourceLocation id) {
		return entries.get(id);
	}

	public ResourceLocation getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Set<ResourceLocation> getKeys() {
		return entries.keySet();
	}
}
