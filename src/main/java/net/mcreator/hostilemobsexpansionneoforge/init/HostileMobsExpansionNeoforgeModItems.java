/*
 * Declares a spawn egg item for each of the three custom entities in a deferred item register
 * under the mod id. Each entry is created lazily by its supplier once the register is attached to
 * the mod event bus and registration runs.
 */
package net.mcreator.hostilemobsexpansionneoforge.init;

import net.mcreator.hostilemobsexpansionneoforge.HostileMobsExpansionNeoforgeMod;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HostileMobsExpansionNeoforgeModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(HostileMobsExpansionNeoforgeMod.MODID);
	/**
	 * The two ints are the egg's base and spot colours as packed RGB; they are negative only
	 * because the top byte is set, e.g. -3381760 is 0xFFCC6600. The entity holder is passed
	 * unresolved, so the entity type need not exist when this field initialises.
	 */
	public static final DeferredItem<Item> SCARECROW_SPAWN_EGG = REGISTRY.register("scarecrow_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileMobsExpansionNeoforgeModEntities.SCARECROW, -3381760, -13159, new Item.Properties()));
	public static final DeferredItem<Item> UNDEAD_HUNTER_SPAWN_EGG = REGISTRY.register("undead_hunter_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileMobsExpansionNeoforgeModEntities.UNDEAD_HUNTER, -16724992, -3355444, new Item.Properties()));
	public static final DeferredItem<Item> ALCHEMIST_SKELETON_SPAWN_EGG = REGISTRY.register("alchemist_skeleton_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileMobsExpansionNeoforgeModEntities.ALCHEMIST_SKELETON, -13210, -13408513, new Item.Properties()));
}
