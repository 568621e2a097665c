/*
 * Mod entry point that NeoForge builds with the mod event bus; the constructor hooks the entity,
 * item and creative-tab registries from the init classes onto that bus, so their entries get
 * registered during loading.
 */
package net.mcreator.hostilemobsexpansionneoforge;

import net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModEntities;
import net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModItems;
import net.mcreator.hostilemobsexpansionneoforge.init.HostileMobsExpansionNeoforgeModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("hostile_mobs_expansion_neoforge")
public class HostileMobsExpansionNeoforgeMod {
	public static final String MODID = "hostile_mobs_expansion_neoforge";

	public HostileMobsExpansionNeoforgeMod(IEventBus modEventBus) {
		HostileMobsExpansionNeoforgeModEntities.REGISTRY.register(modEventBus);
		HostileMobsExpansionNeoforgeModItems.REGISTRY.register(modEventBus);
		HostileMobsExpansionNeoforgeModTabs.REGISTRY.register(modEventBus);
	}
}
