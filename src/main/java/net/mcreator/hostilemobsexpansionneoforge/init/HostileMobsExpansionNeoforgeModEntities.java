/*
 * Declares the mod's three mob types in a deferred entity-type register, each in the monster
 * category and built from its class's constructor. Two mod-bus event handlers then connect the
 * types to their classes: one lets each class add its spawn placement rules, the other gives each
 * type the attributes its class builds. The holders resolve only once REGISTRY has run on the mod
 * bus, so get() is called inside the event handlers and not at class load.
 */
package net.mcreator.hostilemobsexpansionneoforge.init;

import net.mcreator.hostilemobsexpansionneoforge.HostileMobsExpansionNeoforgeMod;
import net.mcreator.hostilemobsexpansionneoforge.entity.AlchemistSkeletonEntity;
import net.mcreator.hostilemobsexpansionneoforge.entity.ScarecrowEntity;
import net.mcreator.hostilemobsexpansionneoforge.entity.UndeadHunterEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class HostileMobsExpansionNeoforgeModEntities {
	/**
	 * Must be registered on the mod event bus elsewhere, or every holder below stays empty and
	 * get() fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, HostileMobsExpansionNeoforgeMod.MODID);
	/**
	 * sized(width, height) is in blocks. The scarecrow and the hunter are 0.6 by 1.8, while the
	 * alchemist skeleton is 1.99 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ScarecrowEntity>> SCARECROW = register("scarecrow",
			EntityType.Builder.<ScarecrowEntity>of(ScarecrowEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<UndeadHunterEntity>> UNDEAD_HUNTER = register("undead_hunter",
			EntityType.Builder.<UndeadHunterEntity>of(UndeadHunterEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AlchemistSkeletonEntity>> ALCHEMIST_SKELETON = register("alchemist_skeleton",
			EntityType.Builder.<AlchemistSkeletonEntity>of(AlchemistSkeletonEntity::new, MobCategory.MONSTER).sized(0.6f, 1.99f));

	/**
	 * The builder is captured in the supplier, so build runs only when the register fires. The
	 * registry name serves both as the id in the mod namespace and as the argument to build.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Each class adds its own placement rules to the event. The spawn test shows that the
		// scarecrow's rules differ from the other two.
		ScarecrowEntity.init(event);
		UndeadHunterEntity.init(event);
		AlchemistSkeletonEntity.init(event);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type is paired with the attribute map its class builds, and LivingEntity reads that
		// map when a mob of the type is created. Without an entry, the type has no attributes to
		// read.
		event.put(SCARECROW.get(), ScarecrowEntity.createAttributes().build());
		event.put(UNDEAD_HUNTER.get(), UndeadHunterEntity.createAttributes().build());
		event.put(ALCHEMIST_SKELETON.get(), AlchemistSkeletonEntity.createAttributes().build());
	}
}
