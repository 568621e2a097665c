/*
 * Attaches a renderer to each of the three custom entity types so the client can draw them. The
 * one handler runs once during client mod loading and pairs each registered entity type with a
 * renderer factory.
 */
package net.mcreator.hostilemobsexpansionneoforge.init;

import net.mcreator.hostilemobsexpansionneoforge.client.renderer.AlchemistSkeletonRenderer;
import net.mcreator.hostilemobsexpansionneoforge.client.renderer.ScarecrowRenderer;
import net.mcreator.hostilemobsexpansionneoforge.client.renderer.UndeadHunterRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Limited to the client distribution and the mod event bus, so renderer classes never load on a
 * dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HostileMobsExpansionNeoforgeModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each .get() resolves the entity type from its registry holder, so this can only run
		// after entity registration has finished; the constructor reference serves as the factory
		// the game calls to build each renderer.
		event.registerEntityRenderer(HostileMobsExpansionNeoforgeModEntities.SCARECROW.get(), ScarecrowRenderer::new);
		event.registerEntityRenderer(HostileMobsExpansionNeoforgeModEntities.UNDEAD_HUNTER.get(), UndeadHunterRenderer::new);
		event.registerEntityRenderer(HostileMobsExpansionNeoforgeModEntities.ALCHEMIST_SKELETON.get(), AlchemistSkeletonRenderer::new);
	}
}
