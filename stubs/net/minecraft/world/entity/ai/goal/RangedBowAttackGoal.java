// Stand-in (README)
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
	private final T mob;
	private final int attackIntervalMin;
	private final float attackRadius;
	private int attackTime;

	public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
		this.mob = mob;
		this.attackIntervalMin = attackIntervalMin;
		this.attackRadius = attackRadius;
	}

	@Override
	public boolean canUse() {
		// Needs only a live target; Minecraft also requires the mob to hold a bow.
		LivingEntity target = mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public void start() {
		attackTime = attackIntervalMin;
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		if (--attackTime <= 0 && mob.distanceTo(target) <= attackRadius) {
			mob.performRangedAttack(target, 1.0F);
			attackTime = attackIntervalMin;
		}
	}
}
