// Stand-in (README)
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Minecraft's concrete Parrot extends ShoulderRidingEntity.
 */
public abstract class Parrot extends PathfinderMob {
	protected Parrot(EntityType<? extends Parrot> type, Level level) {
		super(type, level);
	}
}
