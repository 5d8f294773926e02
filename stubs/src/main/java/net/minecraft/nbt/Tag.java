// Stand-in for Minecraft 1.19.4's Tag (not the real interface): an NBT value.
package net.minecraft.nbt;

public interface Tag {
}
