// Stand-in (README)
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	public static boolean isDarkEnoughToSpawn(ServerLevel level, BlockPos pos, RandomSource random) {
		// Only one brightness test is made; Minecraft also checks thunder and block light.
		return level.getMaxLocalRawBrightness(pos) <= random.nextInt(8);
	}
}
