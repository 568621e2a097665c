// Stand-in (README)
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private boolean alertSameType;
	private int timestamp = -1;

	public HurtByTargetGoal(PathfinderMob mob) {
		super(mob);
	}

	public HurtByTargetGoal setAlertOthers() {
		this.alertSameType = true;
		return this;
	}

	@Override
	public boolean canUse() {
		LivingEntity attacker = mob.getLastHurtByMob();
		// Skips Minecraft's check that the attacker may be targeted; only liveness and the
		// timestamp are tested.
		return attacker != null && attacker.isAlive() && mob.getLastHurtByMobTimestamp() != timestamp;
	}

	@Override
	public void start() {
		LivingEntity attacker = mob.getLastHurtByMob();
		timestamp = mob.getLastHurtByMobTimestamp();
		mob.setTarget(attacker);
		if (alertSameType) {
			for (Entity entity : mob.level().getEntities()) {
				if (entity != mob && entity.getClass() == mob.getClass() && entity.isAlive() && mob.distanceTo(entity) <= getFollowDistance() && ((Mob) entity).getTarget() == null)
					((Mob) entity).setTarget(attacker);
			}
		}
	}
}
