/*
 * Client renderer for the alchemist skeleton: it draws the entity with a skeleton model baked from
 * the player layer and a 0.5 shadow radius, adds an armor layer for worn equipment, and returns
 * one fixed texture for every entity.
 */
package net.mcreator.hostilemobsexpansionneoforge.client.renderer;

import net.mcreator.hostilemobsexpansionneoforge.entity.AlchemistSkeletonEntity;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class AlchemistSkeletonRenderer extends HumanoidMobRenderer<AlchemistSkeletonEntity, SkeletonModel<AlchemistSkeletonEntity>> {
	public AlchemistSkeletonRenderer(EntityRendererProvider.Context context) {
		super(context, new SkeletonModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// Two separate armor bakes are needed because Minecraft draws leggings with the inner
		// model and the other armor pieces with the outer one.
		this.addLayer(new HumanoidArmorLayer(this, new SkeletonModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)),
				new SkeletonModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
	}

	@Override
	public ResourceLocation getTextureLocation(AlchemistSkeletonEntity entity) {
		return ResourceLocation.parse("hostile_mobs_expansion_neoforge:textures/entities/alchemistskeleton.png");
	}
}
