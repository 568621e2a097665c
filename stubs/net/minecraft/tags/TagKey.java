// Stand-in (README)
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

// The tag's key, with the ids that the game's data puts in it
public record TagKey<T>(ResourceLocation location, Set<ResourceLocation> values) {
}
