// Stand-in for Forge 45's Capability (not the real class): an identity for one capability type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
