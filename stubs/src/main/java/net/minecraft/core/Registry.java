// Stand-in for Minecraft 1.19.4's Registry (not the real class): hands out holders by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	public Holder<T> m_246971_(ResourceKey<T> key) {
		// This never throws here, unlike vanilla for an unknown key.
		return new Holder<>(key);
	}
}
