// Stand-in for Minecraft 1.19.4's Holder (not the real class): a reference to a registry entry by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {
	public final ResourceKey<T> key;

	public Holder(ResourceKey<T> key) {
		this.key = key;
	}
}
