/*
 * A hostile mob that spawns with a random bow, melee weapon and armour, shoots from range and
 * switches to its melee weapon when a target comes close. The constructor rolls the loadout,
 * leaving the bow in the main hand and the melee weapon in a field. registerGoals builds both
 * attack goals but registers only the bow goal. tick picks which one holds priority 1, and the two
 * switch methods swap the goal and the main-hand item together. Save data keeps the mode and both
 * stacks, and against undead targets the mob fires healing arrows.
 */
package net.mcreator.hostilemobsexpansionneoforge.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class UndeadHunterEntity extends Monster implements RangedAttackMob {

	/**
	 * Whichever weapon is not in the main hand is kept here. On each switch it is refreshed from a
	 * copy of the slot, so wear taken in use carries over.
	 */
	private ItemStack storedBow;
	private ItemStack storedSword;
	/**
	 * True while meleeGoal, not rangedGoal, holds priority 1 in goalSelector. It is saved and
	 * reloaded so the goals can be rebuilt to match.
	 */
	private boolean usingMelee = false;
	/**
	 * True while a healing tipped arrow sits in the off hand. It also decides which arrow
	 * performRangedAttack fires.
	 */
	private boolean FightingUndead = false;
	/**
	 * Unlike the three fields above, these two goal fields have no initializer. An assignment made
	 * while the superclass constructor runs is therefore not reset once it returns.
	 */
	private RangedBowAttackGoal<UndeadHunterEntity> rangedGoal;
	private MeleeAttackGoal meleeGoal;
	/**
	 * Counts ticks until tick next reconsiders switching weapons. It is set to 20 after each
	 * check, so a check happens every 21 ticks while a live target exists.
	 */
	private int weaponSwitchTimer = 0;


	public UndeadHunterEntity(EntityType<UndeadHunterEntity> type, Level world) {
		super(type, world);
		xpReward = 5;
		setNoAi(false);
		storedBow = new ItemStack(Items.BOW);
		 // There is a 4% chance of one bow enchantment, picked evenly from three. Power gets level
		 // 1 or 2, Unbreaking 2 or 3, and Punch stays at 1.
		 if (random.nextFloat() < 0.04f) {
	            Registry<Enchantment> reg = level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
	            Holder<Enchantment>[] BowEnchantments = new Holder[]{
	                reg.getHolderOrThrow(Enchantments.POWER),
	                reg.getHolderOrThrow(Enchantments.PUNCH),
	                reg.getHolderOrThrow(Enchantments.UNBREAKING)
	            };
	            Holder<Enchantment> enchantment = BowEnchantments[random.nextInt(BowEnchantments.length)];
	            int level = 1;
	            if (enchantment.is(Enchantments.POWER)) {
	                level = random.nextBoolean() ? 1 : 2;
	            } else if (enchantment.is(Enchantments.UNBREAKING)) {
	                level = random.nextBoolean() ? 2 : 3;
	            }
	            storedBow.enchant(enchantment, level);
		 }
		 // The melee weapon takes two separate rolls, so the odds multiply. A wooden sword comes
		 // up 84% of the time, a stone sword 0.16 × 0.63 ≈ 10.1%, and a wooden axe about 5.9%.
		 if (random.nextFloat() < 0.84f) {
			storedSword = new ItemStack(Items.WOODEN_SWORD); 
		 }
		 else if (random.nextFloat() < 0.63f) {
			storedSword = new ItemStack(Items.STONE_SWORD); 
		 }
		 else {
			storedSword = new ItemStack(Items.WOODEN_AXE);
		 }
		 Registry<Enchantment> reg = level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		 Holder<Enchantment> smite = reg.getHolderOrThrow(Enchantments.SMITE);
		 // Every melee weapon gets Smite II, whatever it is, for extra damage against undead.
		 storedSword.enchant(smite, 2);
		this.setItemSlot(EquipmentSlot.MAINHAND, storedBow);		
		    // The four armour blocks below repeat one pattern. Each slot has a 9% chance of a
		    // piece, and that piece is chainmail or iron 40% of the time (even split), otherwise
		    // leather.
		    if (this.random.nextFloat() < 0.09f) {
		        ItemStack chestArmor = new ItemStack(Items.LEATHER_CHESTPLATE);
		        if (this.random.nextFloat() < 0.4f) {
		            chestArmor = this.random.nextBoolean() ? new ItemStack(Items.CHAINMAIL_CHESTPLATE) : new ItemStack(Items.IRON_CHESTPLATE);
		        }
		        // A 5% chance of enchantment. That gives 1 draw, or 2 draws with 30% odds, from
		        // four options. A repeated draw is dropped, so a two-draw roll can still end with
		        // one enchantment.
		        if (this.random.nextFloat() < 0.05f) {
		            Holder<Enchantment>[] armorEnchantments = new Holder[]{
		                reg.getHolderOrThrow(Enchantments.PROTECTION),
		                reg.getHolderOrThrow(Enchantments.UNBREAKING),
		                reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
		                reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
		            };
		            int enchantCount = this.random.nextFloat() < 0.3f ? 2 : 1;
		            List<Holder<Enchantment>> selected = new ArrayList<>();
		            for (int i = 0; i < enchantCount; i++) {
		                Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
		                if (!selected.contains(e)) {
		                   selected.add(e);
		                }
		            }
		            for (Holder<Enchantment> e : selected) {
		                // Levels come from nextInt(2) or nextInt(3) plus a base. Protection gets
		                // 2–3, Unbreaking 1–3, Projectile Protection 1–2, and Fire Protection (the
		                // final branch) 2–3.
		                int level = e.is(Enchantments.PROTECTION) ? 2 + this.random.nextInt(2) : e.is(Enchantments.UNBREAKING) ? 1 + this.random.nextInt(3) : e.is(Enchantments.PROJECTILE_PROTECTION) ? 1 + this.random.nextInt(2) : 2 + this.random.nextInt(2);
		                chestArmor.enchant(e, level);
		            }
		        }
		        this.setItemSlot(EquipmentSlot.CHEST, chestArmor);
		    }
		    if (this.random.nextFloat() < 0.09f) {
		        ItemStack helmetArmor = new ItemStack(Items.LEATHER_HELMET);
		        if (this.random.nextFloat() < 0.4f) {
		        	helmetArmor = this.random.nextBoolean() ? new ItemStack(Items.CHAINMAIL_HELMET) : new ItemStack(Items.IRON_HELMET);
		        }
		        if (this.random.nextFloat() < 0.05f) {
		            Holder<Enchantment>[] armorEnchantments = new Holder[]{
		                reg.getHolderOrThrow(Enchantments.PROTECTION),
		                reg.getHolderOrThrow(Enchantments.UNBREAKING),
		                reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
		                reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
		            };
		            int enchantCount = this.random.nextFloat() < 0.3f ? 2 : 1;
		            List<Holder<Enchantment>> selected = new ArrayList<>();
		            for (int i = 0; i < enchantCount; i++) {
		                Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
		                if (!selected.contains(e)) {
		                   selected.add(e);
		                }
		            }
		            for (Holder<Enchantment> e : selected) {
		                int level = e.is(Enchantments.PROTECTION) ? 2 + this.random.nextInt(2) : e.is(Enchantments.UNBREAKING) ? 1 + this.random.nextInt(3) : e.is(Enchantments.PROJECTILE_PROTECTION) ? 1 + this.random.nextInt(2) : 2 + this.random.nextInt(2);
		                helmetArmor.enchant(e, level);
		            }
		        }
		        this.setItemSlot(EquipmentSlot.HEAD, helmetArmor);
		    }
		    if (this.random.nextFloat() < 0.09f) {
		        ItemStack legsArmor = new ItemStack(Items.LEATHER_LEGGINGS);
		        if (this.random.nextFloat() < 0.4f) {
		            legsArmor = this.random.nextBoolean() ? new ItemStack(Items.CHAINMAIL_LEGGINGS) : new ItemStack(Items.IRON_LEGGINGS);
		        }
		        if (this.random.nextFloat() < 0.05f) {
	                Holder<Enchantment>[] armorEnchantments = new Holder[]{
	                    reg.getHolderOrThrow(Enchantments.PROTECTION),
	                    reg.getHolderOrThrow(Enchantments.UNBREAKING),
	                    reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
	                    reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
	                };
	                int enchantCount = this.random.nextFloat() < 0.3f ? 2 : 1;
	                List<Holder<Enchantment>> selected = new ArrayList<>();
	                for (int i = 0; i < enchantCount; i++) {
		                Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
		                if (!selected.contains(e)) {
		                    selected.add(e);
		                }
	                }
	                for (Holder<Enchantment> e : selected) {
		                int level = e.is(Enchantments.PROTECTION) ? 2 + this.random.nextInt(2) : e.is(Enchantments.UNBREAKING) ? 1 + this.random.nextInt(3) : e.is(Enchantments.PROJECTILE_PROTECTION) ? 1 + this.random.nextInt(2) : 2 + this.random.nextInt(2);
		                legsArmor.enchant(e, level);
		            }
		        }
		        this.setItemSlot(EquipmentSlot.LEGS, legsArmor);
		    }
		    if (this.random.nextFloat() < 0.09f) {
	            ItemStack bootArmor = new ItemStack(Items.LEATHER_BOOTS);
	            if (this.random.nextFloat() < 0.4f) {
	                bootArmor = this.random.nextBoolean() ? new ItemStack(Items.CHAINMAIL_BOOTS) : new ItemStack(Items.IRON_BOOTS);
	            }
	            if (this.random.nextFloat() < 0.05f) {
	                Holder<Enchantment>[] armorEnchantments = new Holder[]{
	                    reg.getHolderOrThrow(Enchantments.PROTECTION),
	                    reg.getHolderOrThrow(Enchantments.UNBREAKING),
	                    reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
	                    reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
	                };
	                int enchantCount = this.random.nextFloat() < 0.3f ? 2 : 1;
	                List<Holder<Enchantment>> selected = new ArrayList<>();
	                for (int i = 0; i < enchantCount; i++) {
	                Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
	                    if (!selected.contains(e)) {
	                       selected.add(e);
	                    }
	                }
		            for (Holder<Enchantment> e : selected) {
		                int level = e.is(Enchantments.PROTECTION) ? 2 + this.random.nextInt(2) : e.is(Enchantments.UNBREAKING) ? 1 + this.random.nextInt(3) : e.is(Enchantments.PROJECTILE_PROTECTION) ? 1 + this.random.nextInt(2) : 2 + this.random.nextInt(2);
	                    bootArmor.enchant(e, level);
		            }
	            }
	            this.setItemSlot(EquipmentSlot.FEET, bootArmor);
		    }
	}
	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The melee goal is built here but not added. Only switchToMelee or a melee-mode load
		// registers it.
		this.meleeGoal = new MeleeAttackGoal(this, 1.2, true) {
			protected double getAttackReachSqr(LivingEntity pEntity) {
				// Squared reach is this mob's width squared plus the target's width, not squared.
				// For two 0.6-wide mobs that is 0.36 + 0.6 = 0.96, about 0.98 blocks.
				return mob.getBbWidth() * mob.getBbWidth() + pEntity.getBbWidth();
			}
		};
		// The arguments are speed 1.0, a 30-tick attack interval and an 18-block attack radius.
		// Overriding canContinueToUse with canUse ends the goal as soon as its start conditions
		// fail, instead of under the looser continue rule.
		this.rangedGoal = new RangedBowAttackGoal<>(this, 1.0, 30, 18.0F) {
			@Override
			public boolean canContinueToUse() {
				return canUse();
			}
		};
		// Only the bow goal starts at priority 1, which matches the bow set in the main hand and
		// usingMelee being false.
		this.goalSelector.addGoal(1, this.rangedGoal);
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
		// Any living entity in the undead tag becomes a target, checked with a random interval of
		// 10. This is what makes FightingUndead switch on in tick.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
				entity -> entity.getType().is(EntityTypeTags.UNDEAD)));
	}
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// getEntity is the entity behind the damage, so arrows shot by another hunter count too.
		// Returning false means no damage is taken.
		if (source.getEntity() instanceof UndeadHunterEntity) return false;
		return super.hurt(source, amount);
	}
	@Override
	public void tick() {
		super.tick();
		LivingEntity target = this.getTarget();
		// The off-hand arrow follows the target type every tick, before the timer check below can
		// return early. It is put on when an undead target appears and cleared when the target is
		// not undead or is gone.
		if (target != null && target.isAlive()) {
			boolean isUndead = target.getType().is(EntityTypeTags.UNDEAD);
			if (isUndead && !FightingUndead) {
				ItemStack healArrow = new ItemStack(Items.TIPPED_ARROW);
				healArrow.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.STRONG_HEALING));
				this.setItemSlot(EquipmentSlot.OFFHAND, healArrow);
				this.swing(InteractionHand.OFF_HAND);
				FightingUndead = true;
			} else if (!isUndead && FightingUndead) {
				this.swing(InteractionHand.OFF_HAND);
				this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
				FightingUndead = false;
			}
			double distance = this.distanceTo(target);
			// Melee starts at 3 blocks or less and the bow returns at 4 or more. Between 3 and 4
			// the current weapon stays, which stops rapid flip-flopping at one distance.
			boolean close = distance <= 3.0D;
			boolean far = distance >= 4.0D;
			if (weaponSwitchTimer > 0) {
				weaponSwitchTimer--;
				return;
			}
			// Each check has a 60% chance to act. Because the timer is reset below either way, a
			// mob 2 blocks away that misses the roll waits another 21 ticks before trying again.
			if (this.level().random.nextFloat() < 0.6F) {
				if (close && !usingMelee) {
					switchToMelee();
				} else if (far && usingMelee) {
					switchToRanged();
				}
			}

			weaponSwitchTimer = 20;
		} else if (FightingUndead) {
			this.swing(InteractionHand.OFF_HAND);
			this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
			FightingUndead = false;
		}
	}

	/**
	 * Goal and item are swapped together so the active goal always matches the held weapon. The
	 * bow is copied out of the slot before the melee weapon replaces it, keeping its current
	 * durability.
	 */
	private void switchToMelee() {
		usingMelee = true;
		this.goalSelector.removeGoal(this.rangedGoal);
		this.goalSelector.addGoal(1, this.meleeGoal);
		storedBow = this.getItemBySlot(EquipmentSlot.MAINHAND).copy();
		this.setItemSlot(EquipmentSlot.MAINHAND, storedSword);
	}

	/**
	 * This mirrors switchToMelee: the melee weapon is stored as a copy and the bow returns to the
	 * main hand.
	 */
	private void switchToRanged() {
		usingMelee = false;
		this.goalSelector.removeGoal(this.meleeGoal);
		this.goalSelector.addGoal(1, this.rangedGoal);
		storedSword = this.getItemBySlot(EquipmentSlot.MAINHAND).copy();
		this.setItemSlot(EquipmentSlot.MAINHAND, storedBow);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("UsingMelee", usingMelee);
		// Both stored stacks are written, including the one currently in the main hand. That one
		// is also saved by the superclass equipment data.
		compound.put("StoredBow", storedBow.save(level().registryAccess()));
		compound.put("StoredSword", storedSword.save(level().registryAccess()));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// The stacks are only replaced when StoredBow is present, so data without it keeps the
		// ones rolled in the constructor.
		if (compound.contains("StoredBow")) {
			storedBow = ItemStack.parseOptional(level().registryAccess(), compound.getCompound("StoredBow"));
			storedSword = ItemStack.parseOptional(level().registryAccess(), compound.getCompound("StoredSword"));
		}
		// The goal swap is only needed for melee mode, because a newly built entity already has
		// the bow goal registered.
		if (compound.getBoolean("UsingMelee")) {
			usingMelee = true;
			this.goalSelector.removeGoal(this.rangedGoal);
			this.goalSelector.addGoal(1, this.meleeGoal);
		}
	}
	@Override
	public Vec3 getPassengerRidingPosition(Entity entity) {
		// Passengers sit 0.35 blocks lower than the superclass position.
		return super.getPassengerRidingPosition(entity).add(0, -0.35F, 0);
	}

	public SoundEvent getAmbientSound() {
		// All four sound methods reuse husk sounds, looked up by name in the sound-event registry
		// on every call.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.husk.ambient"));
	}

	public void playStepSound(BlockPos pos, BlockState blockIn) {
		// Steps play at volume 0.15 and pitch 1, quieter than the superclass default.
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.husk.step")), 0.15f, 1);
	}

	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.husk.hurt"));
	}

	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.husk.death"));
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		Arrow arrow;
		// Healing arrows damage undead targets
		if (FightingUndead) {
			ItemStack healArrow = new ItemStack(Items.TIPPED_ARROW);
			healArrow.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.HEALING));
			arrow = new Arrow(level(), this, healArrow, null);
		} else {
			arrow = new Arrow(level(), this, new ItemStack(Items.ARROW), null);
		}

		// This aims at 1.1 blocks below the target's eye level, measured up from its feet.
		double targetY = target.getY() + target.getEyeHeight() - 1.1;
		double deltaX = target.getX() - this.getX();
		double deltaZ = target.getZ() - this.getZ();
		// Inaccuracy falls as difficulty rises: Easy 9, Normal 6, Hard 2. Any other difficulty
		// falls to the default of 3.
		float spread = switch (level().getDifficulty()) {
			case EASY -> 9.0f;
			case NORMAL -> 6.0f;
			case HARD -> 2.0f;
			default -> 3.0f;
		};

		// The upward part adds 0.2 per block of horizontal distance to allow for arrow drop. At 10
		// blocks away the aim is raised by 2. Speed is fixed at 1.6.
		arrow.shoot(deltaX, targetY - arrow.getY() + Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 0.2F, deltaZ, 1.6F, spread);
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), 0.45F, 1F);
		level().addFreshEntity(arrow);
	}
	public static void init(RegisterSpawnPlacementsEvent event) {
		// This replaces any existing placement rule. The mob spawns on the ground at the top solid
		// non-leaf block, only off Peaceful, in enough darkness and under the general mob spawn
		// rules.
		event.register(HostileMobsExpansionNeoforgeModEntities.UNDEAD_HUNTER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(world, pos, random) && Mob.checkMobSpawnRules(entityType, world, reason, pos, random)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.27);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 4);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		// A 22-block follow range lets the mob track targets a little beyond the bow goal's
		// 18-block radius.
		builder = builder.add(Attributes.FOLLOW_RANGE, 22);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
