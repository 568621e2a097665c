// Stand-in (README)
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// Runs one goal at a time: the first usable one by priority, a lower number first
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private Goal running;

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void removeGoal(Goal goal) {
		if (running == goal) {
			goal.stop();
			running = null;
		}
		goals.removeIf(entry -> entry.goal() == goal);
	}

	/**
	 * Minecraft runs goals with disjoint control flags side by side, but here one goal excludes
	 * all others.
	 */
	public void tick() {
		Goal chosen = null;
		for (Entry entry : goals) {
			if (entry.goal() == running ? running.canContinueToUse() : entry.goal().canUse()) {
				chosen = entry.goal();
				break;
			}
		}
		if (chosen != running) {
			if (running != null)
				running.stop();
			running = chosen;
			if (chosen != null)
				chosen.start();
		}
		if (running != null)
			running.tick();
	}

	private record Entry(int priority, Goal goal) {
	}
}
