// Stand-in (README)
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
	/**
	 * Holds only zombie and skeleton, while Minecraft's undead tag lists many more.
	 */
	public static final TagKey<EntityType<?>> UNDEAD = new TagKey<>(ResourceLocation.withDefaultNamespace("undead"),
			Set.of(ResourceLocation.withDefaultNamespace("zombie"), ResourceLocation.withDefaultNamespace("skeleton")));
}
