// Stand-in example (README): the mod loaded as NeoForge would, and each mob acting beside a player
package standin;

import java.util.Arrays;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class Example {
	public static void main(String[] args) throws Exception {
		Loader loader = Loader.load();
		System.out.println("Loaded " + loader.modId + "\nSpawn Eggs tab: " + loader.spawnEggsTab + "\nRenderers for: " + loader.renderers.keySet());
		for (String name : new String[]{"scarecrow", "undead_hunter", "alchemist_skeleton"}) {
			ServerLevel level = new ServerLevel(2);
			Mob mob = (Mob) BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(loader.modId, name)).create(level);
			level.addFreshEntity(mob);
			Player player = EntityType.PLAYER.create(level);
			level.addFreshEntity(player);
			System.out.println("\n== " + name + ", " + mob.getHealth() + " health, holds " + Arrays.stream(EquipmentSlot.values()).filter(slot -> !mob.getItemBySlot(slot).isEmpty()).map(slot -> slot + " " + mob.getItemBySlot(slot)).toList());
			if (name.equals("undead_hunter")) {
				Entity zombie = EntityType.ZOMBIE.create(level);
				zombie.setPos(8, 0, 0);
				level.addFreshEntity(zombie);
				act(level, mob, player, 40, 80, "a zombie 8 blocks away, the player 40");
				((Mob) zombie).hurt(new DamageSource(player), 100);
				act(level, mob, player, 40, 2, "the zombie is killed");
			}
			act(level, mob, player, 10, 160, "the player 10 blocks away");
			act(level, mob, player, 1, 80, "the player 1 block away");
			act(level, mob, player, 6, 60, "the player 6 blocks away");
			mob.hurt(new DamageSource(player), 1000);
			System.out.println("-- killed by the player: drops " + level.getEntities().stream().filter(ItemEntity.class::isInstance).map(item -> ((ItemEntity) item).getItem().toString()).toList());
		}
	}

	// Ticks the world, printing what the mob targets and holds when that changes, and each arrow it fires
	private static void act(ServerLevel level, Mob mob, Player player, double distance, int ticks, String scene) {
		player.setPos(distance, 0, 0);
		System.out.println("-- " + scene);
		for (int i = 0; i < ticks; i++) {
			String before = state(mob, player);
			int known = level.getEntities().size();
			level.tick();
			String after = state(mob, player);
			if (!after.equals(before))
				System.out.println("  tick " + mob.tickCount + ": " + after);
			for (Entity arrow : level.getEntities().subList(known, level.getEntities().size()))
				System.out.println("  tick " + mob.tickCount + ": shoots an arrow, motion " + ((Arrow) arrow).getDeltaMovement() + ", effects " + ((Arrow) arrow).getEffects());
		}
	}

	private static String state(Mob mob, Player player) {
		return "targets " + (mob.getTarget() == null ? "nothing" : mob.getTarget().getType()) + ", main hand " + mob.getItemBySlot(EquipmentSlot.MAINHAND) + ", off hand "
				+ mob.getOffhandItem() + ", player health " + player.getHealth();
	}

}
