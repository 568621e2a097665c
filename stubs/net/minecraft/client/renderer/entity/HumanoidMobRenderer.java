// Stand-in (README)
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.entity.Mob;

/**
 * Only records the model, shadow radius and layers, and draws nothing, unlike Minecraft's
 * renderer.
 */
public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends EntityRenderer<T> {
	protected final M model;
	protected final float shadowRadius;
	protected final List<HumanoidArmorLayer<T, M, ?>> layers = new ArrayList<>();

	public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public boolean addLayer(HumanoidArmorLayer<T, M, ?> layer) {
		return layers.add(layer);
	}
}
