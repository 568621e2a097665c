/*
 * Defines a skeleton mob whose bow shots carry a randomly chosen status effect. While it has a
 * target, an empty offhand and no cooldown, tick rolls an effect into nextEffect and shows a
 * matching tipped arrow in the offhand. performRangedAttack then fires a plain arrow carrying that
 * effect, empties the offhand, clears nextEffect and starts a 40-tick cooldown. These two fields
 * are the only link between preparing a shot and firing it. The static methods supply spawn rules
 * and base attributes at registration.
 */
package net.mcreator.hostilemobsexpansionneoforge.entity;

import net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class AlchemistSkeletonEntity extends Skeleton implements RangedAttackMob {

	/**
	 * Ticks left before tick may prepare another effect arrow. Each shot sets it to 40, and tick
	 * counts it down by one per tick until it reaches 0.
	 */
	private int arrowCooldown = 0;
	/**
	 * Null when nothing is prepared. A shot fired while it is null carries no effect and leaves
	 * the offhand untouched.
	 */
	private MobEffectInstance nextEffect = null; // store effect for this arrow

	public AlchemistSkeletonEntity(EntityType<AlchemistSkeletonEntity> type, Level world) {
		super(type, world);
		xpReward = 7;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Uses speed 1, a 70-tick attack interval and an 18-block range. Because canContinueToUse
		// returns canUse, the goal ends as soon as its start check fails, instead of following the
		// library's own continuation rule.
		this.goalSelector.addGoal(1, new RangedBowAttackGoal<AlchemistSkeletonEntity>(this, 1, 70, 18.0F) {
			@Override
			public boolean canContinueToUse() {
				return this.canUse();
			}
		});
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true));
		this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		// Retaliates against whatever hurt it and alerts nearby mobs of its kind.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Damage caused by another alchemist skeleton, such as a stray arrow it owns, is rejected
		// before super.hurt. These mobs therefore take no damage from each other and never start
		// fighting each other.
		if (damagesource.getEntity() instanceof AlchemistSkeletonEntity)
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public void tick() {
		super.tick();

		// Cooldown for arrow reload
		if (arrowCooldown > 0) {
			arrowCooldown--;
		}

		// Only when targeting and off-hand is empty and cooldown is done
		if (this.getTarget() != null && this.getOffhandItem().isEmpty() && arrowCooldown <= 0) {
			// The offhand swing is a visible cue that a new effect arrow has been prepared.
			this.swing(InteractionHand.OFF_HAND);
			nextEffect = randomEffectInstance();           // remember this effect for the next shot

			// Once the offhand holds this arrow, the condition above stays false until
			// performRangedAttack empties it. A prepared effect is therefore kept until fired,
			// even after the cooldown has run out.
			this.setItemSlot(EquipmentSlot.OFFHAND, makeTippedArrowForEffect(nextEffect));
		}
	}

	// Builds the tipped arrow shown in the offhand for the rolled effect.
	// The shown potion is only a display; the exact MobEffectInstance is attached
	// to the fired arrow in performRangedAttack.
	private ItemStack makeTippedArrowForEffect(MobEffectInstance effect) {
		ItemStack stack = new ItemStack(Items.TIPPED_ARROW);

		// Identity comparison works because the instance from randomEffectInstance holds the same
		// effect holder found in MobEffects. The chosen potion only sets the arrow's look and does
		// not always match the effect.
		if (effect.getEffect() == MobEffects.WEAKNESS) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WEAKNESS));
		} else if (effect.getEffect() == MobEffects.MOVEMENT_SLOWDOWN) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.SLOWNESS));
		} else if (effect.getEffect() == MobEffects.POISON) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
		} else if (effect.getEffect() == MobEffects.BLINDNESS) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.NIGHT_VISION));
		} else if (effect.getEffect() == MobEffects.UNLUCK) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.TURTLE_MASTER));
		} else if (effect.getEffect() == MobEffects.HUNGER) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.AWKWARD));
		} else if (effect.getEffect() == MobEffects.CONFUSION) {
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.INVISIBILITY));
		} else {
			// Fallback: still a tipped arrow, but with poison as default
			stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
		}

		return stack;
	}

	@Override
	public void performRangedAttack(LivingEntity target, float pullProgress) {
		// The projectile is always a plain arrow; the offhand only shows the prepared effect.
		Arrow arrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), null);

		// Aims 1.1 below the target's eye level. For an eye height of 1.62, that is 0.52 above the
		// target's feet.
		double targetY = target.getY() + target.getEyeHeight() - 1.1;
		double horizontalDx = target.getX() - this.getX();
		double horizontalDz = target.getZ() - this.getZ();

		// The default branch covers PEACEFUL. A higher value spreads shots more, so easy is the
		// least accurate.
		float inaccuracy = switch (this.level().getDifficulty()) {
			case EASY -> 9;
			case NORMAL -> 6;
			case HARD -> 2;
			default -> 3;
		};
		// Adds 20% of the horizontal distance to the vertical aim to arc over gravity. A target 10
		// blocks away raises the aim by 2. The arrow flies at speed 1.6.
		arrow.shoot(horizontalDx, targetY - arrow.getY() + Math.sqrt(horizontalDx * horizontalDx + horizontalDz * horizontalDz) * 0.2F, horizontalDz, 1.6F, inaccuracy);

		// If we prepared an effect during the tick, attach that exact instance to the arrow.
		if (nextEffect != null) {
			// Wraps a copy of nextEffect, so the arrow holds its own instance separate from the
			// stored one.
			arrow.addEffect(new MobEffectInstance(nextEffect));
			// Consume the prepped offhand arrow once fired
			this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
			nextEffect = null;
		}

		arrowCooldown = 40; // 2 seconds at 20 TPS
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), 0.5f, 1.0f);
		// The arrow is added only after its velocity and effect are set, so it enters the world
		// fully configured.
		this.level().addFreshEntity(arrow);
	}

	private MobEffectInstance randomEffectInstance() {
		// nextInt(7) returns 0 to 6, giving each of the seven effects a 1 in 7 chance. Durations
		// are in ticks, so 200 is 10 seconds. Amplifier 1 makes hunger and slowness level II.
		return switch (this.random.nextInt(7)) {
			case 0 -> new MobEffectInstance(MobEffects.WEAKNESS, 200, 0);
			case 1 -> new MobEffectInstance(MobEffects.HUNGER, 200, 1);
			case 2 -> new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1);
			case 3 -> new MobEffectInstance(MobEffects.POISON, 100, 0);
			case 4 -> new MobEffectInstance(MobEffects.CONFUSION, 140, 0);
			case 5 -> new MobEffectInstance(MobEffects.BLINDNESS, 100, 0);
			default -> new MobEffectInstance(MobEffects.UNLUCK, 200, 0);
		};
	}

	@Override
	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
		super.dropAllDeathLoot(level, source);
		RandomSource random = this.getRandom();

		// These are separate rolls on top of the standard loot: 1 or 2 bones at 50%, and 1 or 2
		// arrows at 60%.
		if (random.nextFloat() < 0.5f) {
			this.spawnAtLocation(new ItemStack(Items.BONE, 1 + random.nextInt(2)));
		}
		if (random.nextFloat() < 0.6f) {
			this.spawnAtLocation(new ItemStack(Items.ARROW, 1 + random.nextInt(2)));
		}
	}

	@Override
	public Vec3 getPassengerRidingPosition(Entity ridingEntity) {
		// Lowers any rider by 0.35 blocks below the position the parent class computes.
		return super.getPassengerRidingPosition(ridingEntity).add(0, -0.35f, 0);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// REPLACE overrides any placement already registered for this type. Spawns need solid
		// ground under the leaf-ignoring heightmap, a difficulty other than peaceful, enough
		// darkness and the general mob spawn rules.
		event.register(HostileMobsExpansionNeoforgeModEntities.ALCHEMIST_SKELETON.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(world, pos, random) && Mob.checkMobSpawnRules(entityType, world, reason, pos, random)),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	/**
	 * Starts from the generic mob attributes and overrides them. Max health 20 is ten hearts, and
	 * a step height of 0.6 lets it climb slabs but not full blocks.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.26);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}

}
