setblock ~ ~2 ~ roguecraft:iron_axe_wall
