// Stand-in for Minecraft 1.19.4's Scoreboard (not the real class): objectives and each owner's scores.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<String, Map<Objective, Score>> scores = new LinkedHashMap<>();

	public Objective m_83477_(String name) {
		return objectives.get(name);
	}

	/**
	 * Ignores criteria, display name and render type, and replaces a same-named objective, where
	 * Minecraft's Scoreboard throws.
	 */
	public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
		Objective objective = new Objective(name);
		objectives.put(name, objective);
		return objective;
	}

	public Score m_83471_(String owner, Objective objective) {
		return m_83483_(owner).computeIfAbsent(objective, o -> new Score());
	}

	public Map<Objective, Score> m_83483_(String owner) {
		return scores.computeIfAbsent(owner, o -> new LinkedHashMap<>());
	}
}
