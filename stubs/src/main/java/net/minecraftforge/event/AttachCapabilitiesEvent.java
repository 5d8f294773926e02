// Stand-in for Forge 45's AttachCapabilitiesEvent (not the real class): posted on the FORGE bus when an entity is made.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> capabilities) {
		this.object = object;
		this.capabilities = capabilities;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider capability) {
		// A duplicate key replaces here; Forge throws.
		capabilities.put(key, capability);
	}
}
