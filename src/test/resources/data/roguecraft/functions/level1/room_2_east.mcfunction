setblock ~ ~2 ~ roguecraft:dungeon_loot
