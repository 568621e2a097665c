// Stand-in (README)
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

// Nothing turns its head here: never starts
public class RandomLookAroundGoal extends Goal {
	public RandomLookAroundGoal(Mob mob) {
	}

	@Override
	public boolean canUse() {
		return false;
	}
}
