// Stand-in (README)
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Minecraft's concrete Bat extends AmbientCreature.
 */
public abstract class Bat extends PathfinderMob {
	protected Bat(EntityType<? extends Bat> type, Level level) {
		super(type, level);
	}
}
