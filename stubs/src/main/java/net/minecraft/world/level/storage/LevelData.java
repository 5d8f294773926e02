// Stand-in for Minecraft 1.19.4's LevelData (not the real class): the world spawn.
package net.minecraft.world.level.storage;

public record LevelData(int m_6789_, int m_6527_, int m_6526_) {
}
