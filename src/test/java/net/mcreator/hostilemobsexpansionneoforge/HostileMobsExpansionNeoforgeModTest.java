/*
 * Tests the loaded mod from the outside. It looks the mob types up by registry name, then ticks
 * numerically seeded ServerLevel worlds to observe what the mobs wear, whom they target, what
 * their arrows carry and what they drop. Helpers at the top spawn entities on the x axis, tick
 * until a condition holds or a tick limit runs out, take the newest entity as the next arrow, and
 * kill a mob to collect its drops. Nested classes group the loading checks and one set of checks
 * per mob, each test building its own world from a fixed seed.
 */
package net.mcreator.hostilemobsexpansionneoforge;

import static net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities.ALCHEMIST_SKELETON;
import static net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities.SCARECROW;
import static net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities.UNDEAD_HUNTER;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilemobsexpansionneoforge.entity.AlchemistSkeletonEntity;
import net.mcreator.hostilemobsexpansionneoforge.entity.ScarecrowEntity;
import net.mcreator.hostilemobsexpansionneoforge.entity.UndeadHunterEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import standin.Loader;

// The mod as the stand-in NeoForge loads it, and its mobs created from their registered types in seeded stand-in worlds
class HostileMobsExpansionNeoforgeModTest {
	// Loaded once: the mod's registers bind to one bus, as in NeoForge
	private static final Loader LOADED;
	/**
	 * The order matters: the Loading tests compare mapped lists and the spawn egg tab position by
	 * position against it.
	 */
	private static final List<String> MOBS = List.of("scarecrow", "undead_hunter", "alchemist_skeleton");

	static {
		// A static initializer cannot throw a checked exception, so a failed load is wrapped.
		// Class initialization then fails, and every test in the class fails with it.
		try {
			LOADED = Loader.load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every test lines entities up on the x axis at y 0 and z 0, so distance is the x gap. For
	 * example, a mob at 0 and a player at 10 are 10 blocks apart.
	 */
	private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x) {
		T entity = type.create(level);
		entity.setPos(x, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	private static void tickUntil(ServerLevel level, int maxTicks, BooleanSupplier condition) {
		// The condition is checked before each tick, so one that already holds costs no tick. A
		// maxTicks of 100 allows at most 100 ticks.
		for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++)
			level.tick();
		// The condition is evaluated once more, so running out of ticks fails with the limit in
		// the message.
		assertTrue(condition.getAsBoolean(), "not within " + maxTicks + " ticks");
	}

	/**
	 * Assumes new entities are appended to getEntities in order. It records the count, ticks until
	 * the count grows, and casts the first new entry to Arrow, so the first entity added must be
	 * the arrow.
	 */
	private static Arrow nextArrow(ServerLevel level) {
		int known = level.getEntities().size();
		tickUntil(level, 100, () -> level.getEntities().size() > known);
		return (Arrow) level.getEntities().get(known);
	}

	private static boolean enchanted(ServerLevel level, ItemStack stack) {
		var registry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		// True when any key listed in Enchantments.ALL has a level above 0 on the stack, with each
		// key resolved through the world's enchantment registry.
		return Enchantments.ALL.stream().anyMatch(key -> stack.getEnchantmentLevel(registry.getHolderOrThrow(key)) > 0);
	}

	// Kills the mob and returns what it dropped
	private static List<Item> kill(LivingEntity mob, Entity killer) {
		// The count is taken first, so the sublist holds only what the death adds. Each new entity
		// is cast to ItemEntity, so nothing other than items may appear.
		int known = mob.level().getEntities().size();
		// 1000 is far above the 18 or 20 health these mobs start with, so a single hit kills.
		mob.hurt(new DamageSource(killer), 1000);
		return mob.level().getEntities().subList(known, mob.level().getEntities().size()).stream().map(item -> ((ItemEntity) item).getItem().getItem()).toList();
	}

	private static EntityType<?> type(String name) {
		// Resolves the type through the global entity registry by mod id and name, not through the
		// holders, so it also checks that the names were registered.
		return BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(HostileMobsExpansionNeoforgeMod.MODID, name));
	}


	// What 500 new mobs wear besides the bow that each holds; few bows are enchanted
	private static Set<Object> gear(EntityType<? extends Mob> type) {
		ServerLevel level = new ServerLevel(3);
		Set<Object> worn = new HashSet<>();
		int enchantedBows = 0;
		for (int i = 0; i < 500; i++) {
			// The mob is created but never added to the level, so only the gear it rolls at
			// creation is seen.
			Mob mob = type.create(level);
			assertSame(Items.BOW, mob.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
			// Only the main hand's bow counts toward the enchantment tally, and it is kept out of
			// the worn set.
			enchantedBows += enchanted(level, mob.getItemBySlot(EquipmentSlot.MAINHAND)) ? 1 : 0;
			for (EquipmentSlot slot : List.of(EquipmentSlot.OFFHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
				ItemStack stack = mob.getItemBySlot(slot);
				// Each non-empty stack adds its item plus the marker "enchanted" or "dyed" where
				// that applies, or "" otherwise. The set merges repeats, so it records which items
				// and markers occur at all, not how often.
				if (!stack.isEmpty())
					worn.addAll(List.of(stack.getItem(), enchanted(level, stack) ? "enchanted" : "", stack.get(DataComponents.DYED_COLOR) != null ? "dyed" : ""));
				// Tipped arrows also add their PotionContents, so the expected set names the
				// potion itself.
				if (stack.is(Items.TIPPED_ARROW))
					worn.add(stack.get(DataComponents.POTION_CONTENTS));
			}
		}
		// Between 1 and 49 of the 500 bows must be enchanted, which means some but under 10
		// percent.
		assertTrue(enchantedBows > 0 && enchantedBows < 50, "enchanted bows: " + enchantedBows);
		// Removes the empty marker that every unenchanted or undyed stack added.
		worn.remove("");
		return worn;
	}

	// Damage from its own kind is ignored; a player's is taken and turns it on the player
	private static void fightsBackOnlyAtPlayers(EntityType<? extends Mob> type, float health) {
		ServerLevel level = new ServerLevel(5);
		Mob mob = spawn(level, type, 0);
		Player player = spawn(level, EntityType.PLAYER, 12);
		// A second mob of the same type, spawned at x 2, hits for 5. The hurt call must refuse the
		// damage and return false.
		assertFalse(mob.hurt(new DamageSource(spawn(level, type, 2)), 5));
		assertEquals(health, mob.getHealth());
		// The player's hit lands. For example, 20 health drops to 15.
		assertTrue(mob.hurt(new DamageSource(player), 5));
		assertEquals(health - 5, mob.getHealth());
		// One tick is enough for the mob to pick the player as its target.
		level.tick();
		assertSame(player, mob.getTarget());
	}

	// Saves the mob and loads it again in its place, as a world that is saved and loaded again does
	@SuppressWarnings("unchecked")
	private static <T extends Mob> T reloaded(T mob) {
		CompoundTag saved = new CompoundTag();
		// Only the additional save data is kept, so the position is carried over separately
		// through the old mob's x.
		mob.addAdditionalSaveData(saved);
		// A hit with no attacker kills the old mob before the copy is spawned at the same x, so
		// the copy is the one that acts afterwards.
		mob.hurt(new DamageSource(null), 1000);
		T loaded = spawn((ServerLevel) mob.level(), (EntityType<T>) mob.getType(), mob.getX());
		// Reading after spawning replaces the gear the copy rolled at creation with the saved
		// gear.
		loaded.readAdditionalSaveData(saved);
		return loaded;
	}

	// With a player a block away the mob swaps its bow for its weapon and hits; saved and loaded again, it goes back to the bow at 5 blocks
	private static ItemStack swapsWeaponUpClose(Mob mob, ServerLevel level) {
		// The player stands one block from a mob that callers place at x 0.
		Player player = spawn(level, EntityType.PLAYER, 1);
		tickUntil(level, 200, () -> !mob.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.BOW));
		ItemStack weapon = mob.getItemBySlot(EquipmentSlot.MAINHAND);
		// Within 40 ticks, at least one melee hit must bring the player below 20 health.
		tickUntil(level, 40, () -> player.getHealth() < 20);
		Mob loaded = reloaded(mob);
		// At 5 blocks the reloaded mob must switch back to the bow within 200 ticks.
		player.setPos(5, 0, 0);
		tickUntil(level, 200, () -> loaded.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.BOW));
		// Returns the melee weapon seen before the reload, so callers can check its kind.
		return weapon;
	}

	@Nested
	class Loading {
		@Test
		void spawnRulesNeedDarknessGroundAndForTheScarecrowTheSky() {
			ServerLevel level = new ServerLevel(1);
			// Asks the placement rules the mod registered whether the named mob may spawn
			// naturally at pos in this world.
			BiPredicate<String, BlockPos> may = (name, pos) -> SpawnPlacements.checkSpawnRules(type(name), level, MobSpawnType.NATURAL, pos, level.random);
			// ground has nothing above it, while covered lies under the block placed at y 3.
			BlockPos ground = new BlockPos(0, 0, 0), covered = new BlockPos(5, 0, 0);
			level.placeBlock(new BlockPos(5, 3, 0));
			level.setSkyLight(0);
			// With sky light 0 on open ground, all three mobs may spawn.
			assertEquals(List.of(true, true, true), MOBS.stream().map(name -> may.test(name, ground)).toList());
			// y 4 sits in the air above the ground, so no mob may spawn there.
			assertEquals(List.of(false, false, false), MOBS.stream().map(name -> may.test(name, new BlockPos(0, 4, 0))).toList());
			// Under a roof only the scarecrow is refused, reading the list in MOBS order.
			assertEquals(List.of(false, true, true), MOBS.stream().map(name -> may.test(name, covered)).toList());
			level.setSkyLight(15);
			// Full sky light of 15 refuses all three mobs.
			assertEquals(List.of(false, false, false), MOBS.stream().map(name -> may.test(name, ground)).toList());
			level.setSkyLight(0);
			// Peaceful difficulty refuses all three mobs even in darkness.
			level.setDifficulty(Difficulty.PEACEFUL);
			assertEquals(List.of(false, false, false), MOBS.stream().map(name -> may.test(name, ground)).toList());
		}

		@Test
		void spawnEggsFillTheVanillaTabAndCreateTheirMobs() {
			ServerLevel level = new ServerLevel(1);
			List<Class<?>> mobs = List.of(ScarecrowEntity.class, UndeadHunterEntity.class, AlchemistSkeletonEntity.class);
			// The tab must hold exactly three eggs, in the same order as MOBS.
			assertEquals(3, LOADED.spawnEggsTab.size());
			for (int i = 0; i < 3; i++) {
				ItemStack egg = LOADED.spawnEggsTab.get(i);
				// Each egg must name the registered type, and that type must create the matching
				// entity class.
				EntityType<?> type = ((DeferredSpawnEggItem) egg.getItem()).getType(egg);
				assertSame(type(MOBS.get(i)), type);
				assertInstanceOf(mobs.get(i), type.create(level));
			}
		}

		@Test
		@SuppressWarnings("unchecked")
		void eachMobHasARendererNamingAShippedTexture() {
			for (String name : MOBS) {
				// Builds the renderer from the provider the Loader recorded for the type, passing
				// it a fresh Context.
				var renderer = ((EntityRendererProvider<Entity>) LOADED.renderers.get(type(name))).create(new EntityRendererProvider.Context());
				ResourceLocation texture = renderer.getTextureLocation(type(name).create(new ServerLevel(1)));
				// The location namespace:path maps to /assets/namespace/path on the test
				// classpath, and the message shows the location that was missing.
				assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
			}
		}
	}

	@Nested
	class Scarecrow {
		@Test
		void gearWhenCreated() {
			// The expected gear is poison-tipped arrows, pumpkin or melon headwear, and leather
			// chest and legs. At least one dyed piece and at least one enchanted non-bow piece
			// must occur.
			assertEquals(Set.of(Items.TIPPED_ARROW, new PotionContents(Potions.POISON), Items.CARVED_PUMPKIN, Items.PUMPKIN, Items.JACK_O_LANTERN, Items.MELON,
					Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, "enchanted", "dyed"), gear(SCARECROW.get()));
		}

		@Test
		void shootsPoisonedArrowsAtThePlayerAndSwapsToItsHoeUpClose() {
			// Maps each difficulty to the amplifier plus one and the duration. For example, HARD
			// expects poison 2 for 180 ticks.
			Map<Difficulty, String> poison = Map.of(Difficulty.EASY, "1 for 80", Difficulty.NORMAL, "1 for 120", Difficulty.HARD, "2 for 180");
			for (Difficulty difficulty : poison.keySet()) {
				// A fresh world for each difficulty keeps the runs apart.
				ServerLevel level = new ServerLevel(4);
				level.setDifficulty(difficulty);
				// Creates scarecrows until one holds off-hand arrows, since the test needs a
				// poisoned shot.
				ScarecrowEntity scarecrow;
				do
					scarecrow = SCARECROW.get().create(level);
				while (scarecrow.getOffhandItem().isEmpty());
				level.addFreshEntity(scarecrow);
				// Puts the player at 10 blocks along +x, within bow range.
				Player player = spawn(level, EntityType.PLAYER, 10);
				Arrow arrow = nextArrow(level);
				assertSame(player, scarecrow.getTarget());
				// The arrow must fly toward the player: x speed above 1 and sideways speed under
				// 0.5.
				assertTrue(arrow.getOwner() == scarecrow && arrow.getDeltaMovement().x() > 1 && Math.abs(arrow.getDeltaMovement().z()) < 0.5, arrow.getDeltaMovement().toString());
				// For EASY the arrow must print "[minecraft:poison 1 for 80 ticks]".
				assertEquals("[minecraft:poison " + poison.get(difficulty) + " ticks]", arrow.getEffects().toString());
				// After the shot, the off hand must be empty.
				assertTrue(scarecrow.getOffhandItem().isEmpty());
				// Moves this player out of range before swapsWeaponUpClose spawns its own player
				// at x 1.
				player.setPos(100, 0, 0);
				assertTrue(List.of(Items.WOODEN_HOE, Items.STONE_HOE, Items.IRON_HOE).contains(swapsWeaponUpClose(scarecrow, level).getItem()));
			}
		}

		@Test
		void ignoresOtherScarecrows() {
			// 18 is the scarecrow's expected full health, as opposed to 20 for the other two mobs.
			fightsBackOnlyAtPlayers(SCARECROW.get(), 18);
		}

		@Test
		void dropsStringAndSometimesSticksArrowsAndWheat() {
			ServerLevel level = new ServerLevel(6);
			Set<Item> dropped = new HashSet<>();
			for (int i = 0; i < 8; i++) {
				// Eight kills by a player at x 5. String must drop every time, and across the
				// eight kills stick, arrow and wheat must each appear at least once, with nothing
				// else.
				List<Item> drops = kill(spawn(level, SCARECROW.get(), 0), spawn(level, EntityType.PLAYER, 5));
				assertTrue(drops.contains(Items.STRING), drops.toString());
				dropped.addAll(drops);
			}
			assertEquals(Set.of(Items.STRING, Items.STICK, Items.ARROW, Items.WHEAT), dropped);
		}
	}

	@Nested
	class UndeadHunter {
		@Test
		void gearWhenCreated() {
			// Only leather, chainmail or iron armor pieces appear. None is dyed, there are no
			// tipped arrows, and some piece is enchanted.
			assertEquals(Set.of(Items.LEATHER_HELMET, Items.CHAINMAIL_HELMET, Items.IRON_HELMET, Items.LEATHER_CHESTPLATE, Items.CHAINMAIL_CHESTPLATE, Items.IRON_CHESTPLATE,
					Items.LEATHER_LEGGINGS, Items.CHAINMAIL_LEGGINGS, Items.IRON_LEGGINGS, Items.LEATHER_BOOTS, Items.CHAINMAIL_BOOTS, Items.IRON_BOOTS, "enchanted"), gear(UNDEAD_HUNTER.get()));
		}

		@Test
		void shootsHealingArrowsAtUndeadAndPlainOnesAtPlayers() {
			ServerLevel level = new ServerLevel(7);
			UndeadHunterEntity hunter = spawn(level, UNDEAD_HUNTER.get(), 0);
			// With no player present, the zombie at 8 blocks becomes the target.
			Mob zombie = spawn(level, EntityType.ZOMBIE, 8);
			Arrow arrow = nextArrow(level);
			assertSame(zombie, hunter.getTarget());
			// While aiming at the zombie, the hunter shows a strong healing potion in its off
			// hand.
			assertEquals(new PotionContents(Potions.STRONG_HEALING), hunter.getOffhandItem().get(DataComponents.POTION_CONTENTS));
			assertEquals("[minecraft:instant_health 1 for 1 ticks]", arrow.getEffects().toString());
			// A player in range is taken first: the off hand is emptied and the arrows are plain
			Player player = spawn(level, EntityType.PLAYER, 10);
			arrow = nextArrow(level);
			assertSame(player, hunter.getTarget());
			assertTrue(hunter.getOffhandItem().isEmpty() && arrow.getEffects().isEmpty());
			// Back to the zombie once the player is out of range, until the zombie dies
			player.setPos(100, 0, 0);
			// Within 60 ticks of the player leaving range, the zombie must be the target again
			// with the off hand refilled.
			tickUntil(level, 60, () -> hunter.getTarget() == zombie && !hunter.getOffhandItem().isEmpty());
			// 100 damage kills the zombie, and one tick later the off hand must be empty.
			zombie.hurt(new DamageSource(player), 100);
			level.tick();
			assertTrue(hunter.getOffhandItem().isEmpty());
		}

		@Test
		void swapsToItsSmiteWeaponUpClose() {
			ServerLevel level = new ServerLevel(8);
			ItemStack weapon = swapsWeaponUpClose(spawn(level, UNDEAD_HUNTER.get(), 0), level);
			// The weapon must be a wooden sword, stone sword or wooden axe carrying Smite at
			// exactly level 2.
			assertTrue(List.of(Items.WOODEN_SWORD, Items.STONE_SWORD, Items.WOODEN_AXE).contains(weapon.getItem()));
			assertEquals(2, weapon.getEnchantmentLevel(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SMITE)));
		}

		@Test
		void ignoresOtherHunters() {
			// 20 is the hunter's expected full health.
			fightsBackOnlyAtPlayers(UNDEAD_HUNTER.get(), 20);
		}
	}

	@Nested
	class AlchemistSkeleton {
		@Test
		void firesTheEffectItReadiedThenReloadsForFortyTicks() {
			// The potion shown in the off hand, and the effect that the arrow then carries
			Map<Object, String> rolled = Map.of(Potions.WEAKNESS, "weakness 1 for 200", Potions.AWKWARD, "hunger 2 for 200", Potions.SLOWNESS, "slowness 2 for 200", Potions.POISON,
					"poison 1 for 100", Potions.INVISIBILITY, "nausea 1 for 140", Potions.NIGHT_VISION, "blindness 1 for 100", Potions.TURTLE_MASTER, "unluck 1 for 200");
			ServerLevel level = new ServerLevel(10);
			AlchemistSkeletonEntity skeleton = spawn(level, ALCHEMIST_SKELETON.get(), 0);
			Player player = spawn(level, EntityType.PLAYER, 10);
			Set<String> fired = new HashSet<>();
			// Twelve shots, each waiting up to 100 ticks for a potion to appear in the off hand.
			for (int shot = 0; shot < 12; shot++) {
				tickUntil(level, 100, () -> !skeleton.getOffhandItem().isEmpty());
				assertSame(player, skeleton.getTarget());
				// The off-hand potion selects the expected arrow effect. For example, AWKWARD
				// means "[minecraft:hunger 2 for 200 ticks]".
				String expected = "[minecraft:" + rolled.get(skeleton.getOffhandItem().get(DataComponents.POTION_CONTENTS).potion()) + " ticks]";
				assertEquals(expected, nextArrow(level).getEffects().toString());
				fired.add(expected);
				// The off hand is checked right after the shot and after each of the next 39
				// ticks, and it must stay empty throughout.
				for (int tick = 1; tick < 40; tick++) {
					assertTrue(skeleton.getOffhandItem().isEmpty(), "readied again after " + tick + " ticks");
					level.tick();
				}
				// After the 40th tick the potion must be back in the off hand.
				level.tick();
				assertFalse(skeleton.getOffhandItem().isEmpty());
			}
			// More than 3 different effects must occur across the 12 shots.
			assertTrue(fired.size() > 3, fired.toString());
		}

		@Test
		void ignoresOtherAlchemistSkeletons() {
			// 20 is the alchemist skeleton's expected full health.
			fightsBackOnlyAtPlayers(ALCHEMIST_SKELETON.get(), 20);
		}

		@Test
		void dropsBonesAndArrows() {
			ServerLevel level = new ServerLevel(12);
			Set<Item> dropped = new HashSet<>();
			for (int i = 0; i < 8; i++)
				dropped.addAll(kill(spawn(level, ALCHEMIST_SKELETON.get(), 0), spawn(level, EntityType.PLAYER, 30)));
			assertEquals(Set.of(Items.BONE, Items.ARROW), dropped);
		}
	}
}
