// Stand-in (README)
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// An arrow that is shot but does not fly
public class Arrow extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private Entity owner;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);

	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	/**
	 * firedFromWeapon is ignored here, while Minecraft reads enchantments from it.
	 */
	public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(EntityType.ARROW, level);
		this.owner = owner;
		setPos(owner.getX(), owner.getY() + owner.getEyeHeight() - 0.1, owner.getZ());
		PotionContents potion = pickupItemStack.get(DataComponents.POTION_CONTENTS);
		if (potion != null) {
			for (MobEffectInstance effect : potion.potion().value().getEffects())
				addEffect(new MobEffectInstance(effect));
		}
	}

	public void addEffect(MobEffectInstance effect) {
		effects.add(effect);
	}

	public List<MobEffectInstance> getEffects() {
		return effects;
	}

	public Entity getOwner() {
		return owner;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	/**
	 * Spread here is Gaussian noise scaled by 0.0075, while recent Minecraft uses a triangle
	 * spread scaled by 0.0172275.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		deltaMovement = new Vec3(x, y, z).normalize()
				.add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
	}
}
