// Stand-in for Minecraft 1.19.4's Packet (not the real class): packets are accepted and dropped.
package net.minecraft.network.protocol;

public interface Packet {
}
