// Stand-in (README)
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	protected final RandomSource random;
	private final EntityType<?> type;
	private final Level level;
	private double x;
	private double y;
	private double z;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.random = RandomSource.create(level.random.nextLong());
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public RandomSource getRandom() {
		return random;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float distanceTo(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getEyeHeight() {
		return type.getHeight() * 0.85F;
	}

	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return new Vec3(x, y + type.getHeight(), z);
	}

	/**
	 * Only records the sound in the level, ignoring volume, pitch and position.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playedSounds.add(sound);
	}

	public ItemEntity spawnAtLocation(ItemStack stack) {
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	public void tick() {
		tickCount++;
	}

	/**
	 * Always true here, unlike Minecraft, where removed or dead entities are not alive.
	 */
	public boolean isAlive() {
		return true;
	}
}
