// Stand-in (README)
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;

// A small world: solid ground below y = 0, the blocks placed on it, one sky light level and the entities added.
public abstract class Level {
	public final RandomSource random;
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Set<BlockPos> blocks = new HashSet<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private Difficulty difficulty = Difficulty.NORMAL;
	private int skyLight = 15;

	protected Level(long seed) {
		this.random = RandomSource.create(seed);
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	/**
	 * Always accepts the entity, with no chunk or duplicate checks.
	 */
	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getEntities() {
		return Collections.unmodifiableList(entities);
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isAlive())
				entity.tick();
		}
	}

	public void placeBlock(BlockPos pos) {
		blocks.add(pos);
	}

	public boolean isSolid(BlockPos pos) {
		return pos.y() < 0 || blocks.contains(pos);
	}

	public boolean canSeeSky(BlockPos pos) {
		return pos.y() >= 0 && blocks.stream().noneMatch(block -> block.x() == pos.x() && block.z() == pos.z() && block.y() > pos.y());
	}

	public void setSkyLight(int skyLight) {
		this.skyLight = skyLight;
	}

	/**
	 * Ignores block light and time of day: open sky gives the set level, and any covered position
	 * gives 0.
	 */
	public int getMaxLocalRawBrightness(BlockPos pos) {
		return canSeeSky(pos) ? skyLight : 0;
	}
}
