// Stand-in for Forge 45's CapabilityToken (not the real class): subclassed to name a capability's type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
