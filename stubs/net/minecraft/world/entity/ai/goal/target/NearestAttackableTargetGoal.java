// Stand-in (README)
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

// The nearest live entity of the class within the follow range that passes the selector (no line of sight here)
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	private final Predicate<LivingEntity> selector;
	protected LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	/**
	 * mustSee and mustReach are ignored, while Minecraft checks sight and a path.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		super(mob);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
	}

	@Override
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0)
			return false;
		target = null;
		double nearest = getFollowDistance();
		// Searches a sphere, not Minecraft's box that reaches the follow range sideways and four
		// blocks vertically.
		for (Entity entity : mob.level().getEntities()) {
			if (entity != mob && targetType.isInstance(entity) && entity.isAlive() && mob.distanceTo(entity) <= nearest
					&& (selector == null || selector.test((LivingEntity) entity))) {
				target = (LivingEntity) entity;
				nearest = mob.distanceTo(entity);
			}
		}
		return target != null;
	}

	@Override
	public void start() {
		mob.setTarget(target);
	}
}
