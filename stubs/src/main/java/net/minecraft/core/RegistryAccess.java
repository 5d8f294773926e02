// Stand-in for Minecraft 1.19.4's RegistryAccess (not the real class).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		// This always returns a fresh empty registry; vanilla throws for an unknown key.
		return new Registry<>();
	}
}
