// Stand-in (README)
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item PUMPKIN = register("pumpkin");
	public static final Item CARVED_PUMPKIN = register("carved_pumpkin");
	public static final Item JACK_O_LANTERN = register("jack_o_lantern");
	public static final Item MELON = register("melon");
	public static final Item ARROW = register("arrow");
	public static final Item TIPPED_ARROW = register("tipped_arrow");
	public static final Item BOW = register("bow");
	public static final Item BONE = register("bone");
	public static final Item STICK = register("stick");
	public static final Item STRING = register("string");
	public static final Item WHEAT = register("wheat");
	public static final Item WOODEN_SWORD = register("wooden_sword");
	public static final Item WOODEN_AXE = register("wooden_axe");
	public static final Item WOODEN_HOE = register("wooden_hoe");
	public static final Item STONE_SWORD = register("stone_sword");
	public static final Item STONE_HOE = register("stone_hoe");
	public static final Item IRON_HOE = register("iron_hoe");
	public static final Item LEATHER_HELMET = register("leather_helmet");
	public static final Item LEATHER_CHESTPLATE = register("leather_chestplate");
	public static final Item LEATHER_LEGGINGS = register("leather_leggings");
	public static final Item LEATHER_BOOTS = register("leather_boots");
	public static final Item CHAINMAIL_HELMET = register("chainmail_helmet");
	public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate");
	public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings");
	public static final Item CHAINMAIL_BOOTS = register("chainmail_boots");
	public static final Item IRON_HELMET = register("iron_helmet");
	public static final Item IRON_CHESTPLATE = register("iron_chestplate");
	public static final Item IRON_LEGGINGS = register("iron_leggings");
	public static final Item IRON_BOOTS = register("iron_boots");

	/**
	 * Only these 29 items exist here, each built from default properties rather than the item's
	 * own settings in Minecraft.
	 */
	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties())).value();
	}
}
