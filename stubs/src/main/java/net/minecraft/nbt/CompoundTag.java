// Stand-in for Minecraft 1.19.4's CompoundTag (not the real class): holds the number entries the mod writes and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double value ? value : 0.0;
	}

	public Tag m_128365_(String key, Tag value) {
		return (Tag) values.put(key, value);
	}

	public Tag m_128423_(String key) {
		return values.get(key) instanceof Tag value ? value : null;
	}

	/**
	 * The copy is shallow here, so nested tags are shared; the game's CompoundTag copies each
	 * nested tag too.
	 */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag t && t.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue() + "d").collect(Collectors.joining(",", "{", "}"));
	}
}
