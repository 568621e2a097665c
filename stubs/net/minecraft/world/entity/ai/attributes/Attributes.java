// Stand-in (README)
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these six attributes are registered here, unlike Minecraft's full set.
 */
public class Attributes {
	public static final Holder<Attribute> ARMOR = register("generic.armor");
	public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage");
	public static final Holder<Attribute> FOLLOW_RANGE = register("generic.follow_range");
	public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health");
	public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed");
	public static final Holder<Attribute> STEP_HEIGHT = register("generic.step_height");

	private static Holder<Attribute> register(String name) {
		return BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(name), new Attribute());
	}
}
