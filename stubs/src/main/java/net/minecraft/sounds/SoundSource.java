// Stand-in for Minecraft 1.19.4's SoundSource (not the real class).
package net.minecraft.sounds;

public enum SoundSource {
	NEUTRAL
}
