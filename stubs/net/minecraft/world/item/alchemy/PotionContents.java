// Stand-in (README)
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

/**
 * Minecraft's also holds custom colour and effects.
 */
public record PotionContents(Holder<Potion> potion) {
}
