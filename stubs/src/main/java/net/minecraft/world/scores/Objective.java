// Stand-in for Minecraft 1.19.4's Objective (not the real class).
package net.minecraft.world.scores;

public class Objective {
	private final String name;

	Objective(String name) {
		this.name = name;
	}

	public String m_83320_() {
		return name;
	}
}
