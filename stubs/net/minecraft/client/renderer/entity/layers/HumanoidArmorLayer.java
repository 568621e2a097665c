// Stand-in (README)
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> {
	protected final EntityRenderer<T> renderer;
	protected final A innerModel;
	protected final A outerModel;

	/**
	 * The model manager is ignored, and this stub renders no armor.
	 */
	public HumanoidArmorLayer(EntityRenderer<T> renderer, A innerModel, A outerModel, ModelManager modelManager) {
		this.renderer = renderer;
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}
}
