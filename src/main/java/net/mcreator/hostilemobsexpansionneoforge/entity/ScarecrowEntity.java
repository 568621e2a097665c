/*
 * Defines a hostile mob that spawns on dark ground open to the sky, rolls random gear when it is
 * created, and fights with either a bow or a hoe. The constructor puts a bow in the main hand and
 * keeps a hoe of random tier aside, with chances for enchantments, a poison-tipped arrow in the
 * off hand, a head item and dyed leather armor. Each tick measures the distance to the target and,
 * on a one-second timer, swaps both the held item and the priority-1 attack goal between the bow
 * goal and the melee goal. The weapon not being held is kept in a field. The save methods persist
 * both weapons and the melee state, so the matching goal is restored on load.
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ScarecrowEntity extends Monster implements RangedAttackMob {
    /**
     * The bow not currently in the main hand; it is replaced by a copy of the main-hand item
     * whenever the mob switches to melee, so wear and enchantments carry over.
     */
    private ItemStack storedBow;
    /**
     * The hoe held aside while the bow is equipped; refreshed from the main hand on each switch
     * back to ranged.
     */
    private ItemStack storedHoe;
    /**
     * True while the hoe and melee goal are active; checked by tick to decide which direction a
     * switch may go, and saved as UsingMelee.
     */
    private boolean usingMelee = false;
    private boolean isMeleeScarecrow = false;
    /**
     * Kept in step with the off-hand tipped arrow: set when that arrow is equipped, cleared when
     * the off hand is emptied by a shot or by switching to melee.
     */
    private boolean nextShotPoisoned = false;
    /**
     * Ticks left before the next weapon re-evaluation; it only counts down while there is a living
     * target.
     */
    private int weaponSwitchTimer = 0;
    /**
     * Both attack goals are kept as fields so the exact instances can be removed from and re-added
     * to the goal selector when weapons change.
     */
    private RangedBowAttackGoal<ScarecrowEntity> rangedGoal;
    private MeleeAttackGoal meleeGoal;

    public ScarecrowEntity(EntityType<ScarecrowEntity> type, Level world) {
        super(type, world);
        this.xpReward = 5;
        this.setNoAi(false);

        // Scarecrow items
        this.storedBow = new ItemStack(Items.BOW);

        // Random hoe tier

        if (this.random.nextFloat() < 0.84F) {
            this.storedHoe = new ItemStack(Items.WOODEN_HOE);
        } else if (this.random.nextFloat() < 0.63F) {
            this.storedHoe = new ItemStack(Items.STONE_HOE);
        } else
            this.storedHoe = new ItemStack(Items.IRON_HOE);


        // Bow enchantments- 4% chance
        if (this.random.nextFloat() < 0.04F) {
            Registry<Enchantment> reg = this.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            Holder<Enchantment>[] BowEnchantments = new Holder[]{reg.getHolderOrThrow(Enchantments.POWER), reg.getHolderOrThrow(Enchantments.PUNCH), reg.getHolderOrThrow(Enchantments.UNBREAKING)};

            Holder<Enchantment> enchantment = BowEnchantments[this.random.nextInt(BowEnchantments.length)];
            int level = 1;

            if (enchantment.is(Enchantments.POWER)) {
                level = this.random.nextBoolean() ? 1 : 2;
            } else if (enchantment.is(Enchantments.UNBREAKING)) {
                level = this.random.nextBoolean() ? 2 : 3;
            }

            this.storedBow.enchant(enchantment, level);
        }

        // Poisoned arrows- 18%
        if (this.random.nextFloat() < 0.18F) {
            // The flag is set together with the off-hand arrow so the first shot is poisoned, and
            // tick will not add a second arrow while this one is held.
            this.nextShotPoisoned = true;

            ItemStack poisonArrow = new ItemStack(Items.TIPPED_ARROW);
            poisonArrow.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
            this.setItemSlot(EquipmentSlot.OFFHAND, poisonArrow);
        }

        // Hoe enchantments - 5% chance
        if (!this.isMeleeScarecrow && this.random.nextFloat() < 0.05F) {
            Registry<Enchantment> reg = this.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            Holder<Enchantment>[] HoeEnchantments = new Holder[]{reg.getHolderOrThrow(Enchantments.UNBREAKING), reg.getHolderOrThrow(Enchantments.SHARPNESS), reg.getHolderOrThrow(Enchantments.EFFICIENCY)};

            // A 30% chance gives two draws; a repeated draw is skipped by the contains check, so
            // two draws still give one enchantment one time in three.
            int EnchantmentCount = this.random.nextFloat() < 0.3F ? 2 : 1;

            List<Holder<Enchantment>> selected = new ArrayList<>();
            for (int i = 0; i < EnchantmentCount; i++) {
                Holder<Enchantment> e = HoeEnchantments[this.random.nextInt(HoeEnchantments.length)];
                if (!selected.contains(e)) {
                    selected.add(e);
                }
            }

            for (Holder<Enchantment> e : selected) {
                // Sharpness gets level 2 or 3, Efficiency always 2, and Unbreaking 1.
                int level = e.is(Enchantments.SHARPNESS) ? (this.random.nextBoolean() ? 2 : 3) : (e.is(Enchantments.EFFICIENCY) ? 2 : 1);
                this.storedHoe.enchant(e, level);
            }
        }

        // Start with the bow equipped
        this.setItemSlot(EquipmentSlot.MAINHAND, this.storedBow);

        // Head item
        if (this.random.nextFloat() < 0.17F) {
            ItemStack headItem;
            // Inside the 17% head roll, 14% pick pumpkin, jack o'lantern or melon with equal odds;
            // the other 86% give a carved pumpkin, about 14.6% of all spawns.
            if (this.random.nextFloat() < 0.14F) {
                int headtype = this.random.nextInt(3);
                switch (headtype) {
                    case 0 -> headItem = new ItemStack(Items.PUMPKIN);
                    case 1 -> headItem = new ItemStack(Items.JACK_O_LANTERN);
                    default -> headItem = new ItemStack(Items.MELON);
                }
            } else {
                headItem = new ItemStack(Items.CARVED_PUMPKIN);
            }
            this.setItemSlot(EquipmentSlot.HEAD, headItem);
        }

        // Leather chestplate
        if (this.random.nextFloat() < 0.2F) {
            ItemStack chestArmor = new ItemStack(Items.LEATHER_CHESTPLATE);

            // Half of the chestplates are dyed a colour from getRandomLeatherColor; the others
            // keep the default leather colour.
            if (this.random.nextFloat() < 0.5F) {
                int color = getRandomLeatherColor();
                chestArmor.set(DataComponents.DYED_COLOR, new DyedItemColor(color, true));
            }

            // 5% enchantment chance for armor
            if (this.random.nextFloat() < 0.05F) {
                Registry<Enchantment> reg = this.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                Holder<Enchantment>[] armorEnchantments = new Holder[]{
                        reg.getHolderOrThrow(Enchantments.PROTECTION),
                        reg.getHolderOrThrow(Enchantments.UNBREAKING),
                        reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
                        reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
                };

                // Same selection as for the hoe, with four candidates, so two draws collide one
                // time in four and collapse to one enchantment.
                int enchantCount = this.random.nextFloat() < 0.3F ? 2 : 1;

                List<Holder<Enchantment>> selected = new ArrayList<>();
                for (int i = 0; i < enchantCount; i++) {
                    Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
                    if (!selected.contains(e)) {
                        selected.add(e);
                    }
                }

                for (Holder<Enchantment> e : selected) {
                    // Levels by enchantment: Protection 2 to 3, Unbreaking 1 to 3, Projectile
                    // Protection 1 to 2, and the remaining option, Fire Protection, 2 to 3.
                    int level = e.is(Enchantments.PROTECTION) ? (2 + this.random.nextInt(2)) : e.is(Enchantments.UNBREAKING) ? (1 + this.random.nextInt(3)) : e.is(Enchantments.PROJECTILE_PROTECTION) ? (1 + this.random.nextInt(2)) : (2 + this.random.nextInt(2));
                    chestArmor.enchant(e, level);
                }
            }
            this.setItemSlot(EquipmentSlot.CHEST, chestArmor);

        }

        // Leather leggings
        if (this.random.nextFloat() < 0.2F) {
            // Leggings repeat the chestplate logic with independent rolls, so a scarecrow can have
            // either piece, both, or neither.
            ItemStack legArmor = new ItemStack(Items.LEATHER_LEGGINGS);

            if (this.random.nextFloat() < 0.5F) {
                int color = getRandomLeatherColor();
                legArmor.set(DataComponents.DYED_COLOR, new DyedItemColor(color, true));
            }

            // 5% enchantment chance for armor
            if (this.random.nextFloat() < 0.05F) {
                Registry<Enchantment> reg = this.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
                Holder<Enchantment>[] armorEnchantments = new Holder[]{
                        reg.getHolderOrThrow(Enchantments.PROTECTION),
                        reg.getHolderOrThrow(Enchantments.UNBREAKING),
                        reg.getHolderOrThrow(Enchantments.PROJECTILE_PROTECTION),
                        reg.getHolderOrThrow(Enchantments.FIRE_PROTECTION)
                };

                int enchantCount = this.random.nextFloat() < 0.3F ? 2 : 1;

                List<Holder<Enchantment>> selected = new ArrayList<>();
                for (int i = 0; i < enchantCount; i++) {
                    Holder<Enchantment> e = armorEnchantments[this.random.nextInt(armorEnchantments.length)];
                    if (!selected.contains(e)) {
                        selected.add(e);
                    }
                }

                for (Holder<Enchantment> e : selected) {
                    int level = e.is(Enchantments.PROTECTION) ? (2 + this.random.nextInt(2)) : e.is(Enchantments.UNBREAKING) ? (1 + this.random.nextInt(3)) : e.is(Enchantments.PROJECTILE_PROTECTION) ? (1 + this.random.nextInt(2)) : (2 + this.random.nextInt(2));
                    legArmor.enchant(e, level);
                }
            }
            this.setItemSlot(EquipmentSlot.LEGS, legArmor);
        }
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Melee goal
        this.meleeGoal = new MeleeAttackGoal(this, 1.1, true) {
            protected double getAttackReachSqr(LivingEntity entity) {
                // Reach is this mob's width squared plus the target's width, compared against
                // squared distance; with a width of 0.6 on both, 0.36 + 0.6 = 0.96, a reach of
                // about 0.98 blocks.
                return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
            }
        };

        // Ranged goal
        this.rangedGoal = new RangedBowAttackGoal<>(this, 1.0, 40, 18.0f) {
            @Override
            public boolean canContinueToUse() {
                // Continuing only while the start conditions still hold makes the goal end
                // promptly once they fail, for example after the bow has been swapped for the hoe.
                return this.canUse();
            }
        };

        // Initial goal based on scarecrow type
        if (this.isMeleeScarecrow) {
            // Only one attack goal sits at priority 1 at a time; switchToMelee, switchToRanged and
            // readAdditionalSaveData swap the instances.
            this.goalSelector.addGoal(1, this.meleeGoal);
        } else {
            this.goalSelector.addGoal(1, this.rangedGoal);
        }

        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));

        // Target selectors
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this)).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true, false));

        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Bat.class, true, false));

        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Parrot.class, true, false));
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage caused by another scarecrow, including its arrows, since the shooter is the
        // source's entity, is refused before super.hurt runs. Stray shots between scarecrows
        // therefore do no harm and do not set a revenge target.
        if (source.getEntity() instanceof ScarecrowEntity) {
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    public void tick() {
        super.tick();

        // Melee scarecrows
        if (this.isMeleeScarecrow) {
            // Melee-type scarecrows skip both the poison re-arm and weapon switching.
            return;
        }

        // Apply poison if not using melee
        if (!this.usingMelee && this.getTarget() != null &&
                this.getOffhandItem().isEmpty() &&
                !this.nextShotPoisoned &&
                this.level().random.nextFloat() < 0.003F) {

            this.nextShotPoisoned = true;
            ItemStack poisonArrow = new ItemStack(Items.TIPPED_ARROW);
            poisonArrow.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
            this.setItemSlot(EquipmentSlot.OFFHAND, poisonArrow);
            this.swing(InteractionHand.OFF_HAND);
        }

        // Dynamic weapon switching
        LivingEntity target = this.getTarget();
        if (target != null && target.isAlive()) {
            double distance = this.distanceTo(target);
            // The gap between 3 and 4 blocks matches neither check, so a target hovering near one
            // threshold does not make the mob flip weapons back and forth.
            boolean close = distance <= 3.0;
            boolean far = distance >= 4.0;

            // Only re-evaluate once the timer has run out
            if (this.weaponSwitchTimer > 0) {
                // Returning here skips the rest of tick; the poison check above still runs every
                // tick.
                this.weaponSwitchTimer--;
                return;
            }

            // 60% chance to switch weapons based on distance
            if (this.level().random.nextFloat() < 0.6F) {
                if (close && !this.usingMelee) {
                    // Close range - use hoe
                    this.switchToMelee();
                } else if (far && this.usingMelee) {
                    // Far range - use bow
                    this.switchToRanged();
                }
            }

            // Reset timer
            this.weaponSwitchTimer = 20; // Check every second
        }
    }

    private void switchToMelee() {
        this.usingMelee = true;
        // The ranged goal is removed before the melee goal is added at the same priority, so the
        // two attack goals are never registered together.
        this.goalSelector.removeGoal(this.rangedGoal);
        this.goalSelector.addGoal(1, this.meleeGoal);

        // Store bow, equip hoe
        this.storedBow = this.getItemBySlot(EquipmentSlot.MAINHAND).copy();
        this.setItemSlot(EquipmentSlot.MAINHAND, this.storedHoe);

        // Clear off-hand for poisoned arrows
        if (this.nextShotPoisoned) {
            // Dropping the flag along with the off-hand arrow lets tick arm a fresh poisoned arrow
            // after the mob returns to the bow.
            this.nextShotPoisoned = false; // Will get new poisoned arrow later
        }

        // Empty off-hand during melee
        if (!this.getOffhandItem().isEmpty()) {
            this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        }
    }

    private void switchToRanged() {
        this.usingMelee = false;
        this.goalSelector.removeGoal(this.meleeGoal);
        this.goalSelector.addGoal(1, this.rangedGoal);

        // Store hoe, equip bow
        this.storedHoe = this.getItemBySlot(EquipmentSlot.MAINHAND).copy();
        this.setItemSlot(EquipmentSlot.MAINHAND, this.storedBow);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("UsingMelee", this.usingMelee);
        // The held item is saved with the regular equipment, so storing both stacks here lets
        // whichever is not held survive a reload.
        compound.put("StoredBow", this.storedBow.save(this.level().registryAccess()));
        compound.put("StoredHoe", this.storedHoe.save(this.level().registryAccess()));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("StoredBow")) {
            // Both stacks are read only when StoredBow exists; otherwise the ones rolled in the
            // constructor stay in place.
            this.storedBow = ItemStack.parseOptional(this.level().registryAccess(), compound.getCompound("StoredBow"));
            this.storedHoe = ItemStack.parseOptional(this.level().registryAccess(), compound.getCompound("StoredHoe"));
        }
        // Goals are already registered when saved data is read, so a melee save swaps the ranged
        // goal for the melee goal here; a ranged save keeps the constructor's setup.
        if (compound.getBoolean("UsingMelee")) {
            this.usingMelee = true;
            this.goalSelector.removeGoal(this.rangedGoal);
            this.goalSelector.addGoal(1, this.meleeGoal);
        }
    }

    private int getRandomLeatherColor() {
        // Stained leather colors
        int[] colors = {
                0xA06540,  // Brown leather
                0xC07055,  // Reddish leather
                0x6E5520,  // Dark brown leather
                0x3F3F3F,  // Gray leather
                0xB03030,  // Red leather
                0x556B2F,  // Olive leather
                0x8B4513,  // Saddle brown leather
                0xD1B000,  // Yellow leather
                0x4040FF,  // Blue leather
                0x663399   // Purple leather
        };

        // Picks one of the ten listed RGB values with equal odds.
        return colors[this.random.nextInt(colors.length)];
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity entity) {
        // Lowers the riding point for passengers by 0.35 blocks.
        return super.getPassengerRidingPosition(entity).add(0, -0.35F, 0);
    }

    public SoundEvent getAmbientSound() {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.grass.break"));
    }

    public void playStepSound(BlockPos pos, BlockState blockIn) {
        // Each step plays two quiet sounds at volume 0.15.
        this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.wood.step")), 0.15F, 1.0F);
        this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.grass.break")), 0.15F, 1.0F);
    }

    public SoundEvent getHurtSound(DamageSource ds) {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.armor.equip_leather"));
    }

    public SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.grass.break"));
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        Arrow entityarrow = new Arrow(level(), this, new ItemStack(Items.ARROW), null);


        // Aims 1.1 blocks below the target's eye level.
        double targetY = target.getY() + target.getEyeHeight() - 1.1;
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();

        // Set inaccuracy based on difficulty
        float inaccuracy;
        switch (this.level().getDifficulty()) {
            case EASY:
                inaccuracy = 9.0f;
                break;
            case NORMAL:
                inaccuracy = 6.0f;
                break;
            case HARD:
                inaccuracy = 2.0f;
                break;
            default:
                inaccuracy = 3.0f;
                break;
        }

        // Adds a fifth of the horizontal distance to the vertical aim to offset the arrow's drop.
        // For dx = 12 and dz = 5 the horizontal distance is 13, so the aim rises 2.6 blocks. Speed
        // is fixed at 1.6, and spread shrinks from 9 on easy to 2 on hard, with 3 for any other
        // difficulty.
        entityarrow.shoot(dx, targetY - entityarrow.getY() + Math.sqrt(dx * dx + dz * dz) * 0.2f, dz, 1.6F, inaccuracy);
        this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), 0.45F, 1.0F);

        // Poison lasts 80, 120 or 180 ticks on easy, normal or hard, that is 4, 6 or 9 seconds at
        // 20 ticks a second, and 100 ticks otherwise. Amplifier 1, the second level, applies only
        // on hard.
        if (this.nextShotPoisoned) {
            // Base duration by difficulty
            int poisondur;
            switch (this.level().getDifficulty()) {
                case EASY:
                    poisondur = 80;   // 4 sec
                    break;
                case NORMAL:
                    poisondur = 120;   // 6 sec
                    break;
                case HARD:
                    poisondur = 180;  // 9 sec
                    break;
                default:
                    poisondur = 100;
                    break;
            }

            // Adjust poison power based on difficulty
            int poisonpower;
            switch (this.level().getDifficulty()) {
                case EASY:
                    poisonpower = 0;   // Poison I
                    break;
                case NORMAL:
                    poisonpower = 0;   // Poison I
                    break;
                case HARD:
                    poisonpower = 1;   // Poison II
                    break;
                default:
                    poisonpower = 0;
                    break;
            }

            entityarrow.addEffect(new MobEffectInstance(MobEffects.POISON, poisondur, poisonpower));

            // Using the poison clears both the off-hand arrow and the flag, so later shots are
            // plain until tick re-arms.
            this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
            this.nextShotPoisoned = false;
        } else if (!this.getOffhandItem().isEmpty()) {
            // Any leftover off-hand item is cleared even on a plain shot.
            this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        }

        // The arrow is spawned only after the poison effect is attached, so the effect is part of
        // the arrow when it enters the world.
        level().addFreshEntity(entityarrow);
    }

    @Override
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // These rolls add to the normal loot rather than replacing it.
        super.dropAllDeathLoot(level, source);

        RandomSource random = this.getRandom();

        // Sticks
        if (random.nextFloat() < 0.5F) {
            // Sticks: 50% chance for 1 or 2; arrows: 40% chance for 1 or 2; wheat: 50% chance for
            // 2 or 3.
            this.spawnAtLocation(new ItemStack(Items.STICK, 1 + random.nextInt(2)));
        }

        // Arrows - 40% chance, 1-2 arrows
        if (random.nextFloat() < 0.4F) {
            this.spawnAtLocation(new ItemStack(Items.ARROW, 1 + random.nextInt(2)));
        }

        // Wheat - 50% chance, 2-3 wheat
        if (random.nextFloat() < 0.5F) {
            this.spawnAtLocation(new ItemStack(Items.WHEAT, 2 + random.nextInt(2)));
        }

        // String
        if (random.nextFloat() < 4.0F) {
            this.spawnAtLocation(new ItemStack(Items.STRING, 1 + random.nextInt(2)));
        }
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
        // Spawning needs a non-peaceful world, enough darkness, the usual mob spawn rules and an
        // open view of the sky, so scarecrows appear only on the surface. REPLACE swaps out any
        // placement rule already registered for this entity type.
        event.register(HostileMobsExpansionNeoforgeModEntities.SCARECROW.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> (world.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(world, pos, random)
                        && Mob.checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos)), RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the default mob attributes and sets speed, 18 health, no armor, 3 attack
        // damage, a 16-block follow range and a 0.6 step height.
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.26);
        builder = builder.add(Attributes.MAX_HEALTH, 18);
        builder = builder.add(Attributes.ARMOR, 0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
        builder = builder.add(Attributes.FOLLOW_RANGE, 16);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
