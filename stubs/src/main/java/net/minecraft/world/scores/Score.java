// Stand-in for Minecraft 1.19.4's Score (not the real class).
package net.minecraft.world.scores;

public class Score {
	private int score;

	public int m_83400_() {
		return score;
	}

	public void m_83402_(int score) {
		this.score = score;
	}
}
