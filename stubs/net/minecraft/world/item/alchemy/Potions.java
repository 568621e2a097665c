// Stand-in (README)
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
	/**
	 * Only a few of Minecraft's potions exist here.
	 */
	public static final Holder<Potion> AWKWARD = register("awkward");
	public static final Holder<Potion> NIGHT_VISION = register("night_vision", new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0));
	public static final Holder<Potion> INVISIBILITY = register("invisibility", new MobEffectInstance(MobEffects.INVISIBILITY, 3600, 0));
	public static final Holder<Potion> SLOWNESS = register("slowness", new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 1800, 0));
	public static final Holder<Potion> TURTLE_MASTER = register("turtle_master", new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 3),
			new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 400, 2));
	public static final Holder<Potion> HEALING = register("healing", new MobEffectInstance(MobEffects.HEAL, 1, 0));
	public static final Holder<Potion> STRONG_HEALING = register("strong_healing", new MobEffectInstance(MobEffects.HEAL, 1, 1));
	public static final Holder<Potion> POISON = register("poison", new MobEffectInstance(MobEffects.POISON, 900, 0));
	public static final Holder<Potion> WEAKNESS = register("weakness", new MobEffectInstance(MobEffects.WEAKNESS, 1800, 0));

	private static Holder<Potion> register(String name, MobEffectInstance... effects) {
		return BuiltInRegistries.POTION.register(ResourceLocation.withDefaultNamespace(name), new Potion(effects));
	}
}
