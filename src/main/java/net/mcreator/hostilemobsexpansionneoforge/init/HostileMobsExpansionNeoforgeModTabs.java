/*
 * Adds the mod's spawn eggs to the vanilla spawn egg creative tab when tab contents are built. It
 * also declares a deferred register for creative tabs keyed by the mod id.
 */
package net.mcreator.hostilemobsexpansionneoforge.init;

import net.mcreator.hostilemobsexpansionneoforge.HostileMobsExpansionNeoforgeMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class HostileMobsExpansionNeoforgeModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, HostileMobsExpansionNeoforgeMod.MODID);

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Reference equality is enough because resource keys are interned, so the same tab always
		// yields the same key instance; every other tab is left unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// Items are appended in call order, so this order is the order the eggs appear in the
			// tab.
			tabData.accept(HostileMobsExpansionNeoforgeModItems.SCARECROW_SPAWN_EGG.get());
			tabData.accept(HostileMobsExpansionNeoforgeModItems.UNDEAD_HUNTER_SPAWN_EGG.get());
			tabData.accept(HostileMobsExpansionNeoforgeModItems.ALCHEMIST_SKELETON_SPAWN_EGG.get());
		}
	}
}
