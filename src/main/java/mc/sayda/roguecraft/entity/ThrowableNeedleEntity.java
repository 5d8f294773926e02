/*
 * An arrow-like projectile whose item form is the throwable needle. Its static shoot method builds
 * the entity with the shooter as owner, aims it along the shooter's look direction, sets its base
 * damage and adds it to the world, then returns it.
 */
package mc.sayda.roguecraft.entity;

import mc.sayda.roguecraft.init.RoguecraftModEntities;
import mc.sayda.roguecraft.init.RoguecraftModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrowableNeedleEntity extends AbstractArrow implements ItemSupplier {
	public ThrowableNeedleEntity(EntityType<? extends ThrowableNeedleEntity> type, Level world) {
		super(type, world);
	}

	public ThrowableNeedleEntity(EntityType<? extends ThrowableNeedleEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	/**
	 * Both item getters build a new one-needle stack on each call instead of sharing one.
	 */
	@Override
	public ItemStack m_7846_() {
		return new ItemStack(RoguecraftModItems.THROWABLE_NEEDLE.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(RoguecraftModItems.THROWABLE_NEEDLE.get());
	}

	public static ThrowableNeedleEntity shoot(Level world, LivingEntity entity, float power, double damage) {
		ThrowableNeedleEntity entityarrow = new ThrowableNeedleEntity(RoguecraftModEntities.THROWABLE_NEEDLE.get(), entity, world);
		Vec3 look = entity.m_20154_();
		// Speed is twice the given power and inaccuracy is 0, so power 1.5 launches at speed 3
		// straight along the look vector.
		entityarrow.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, power * 2, 0);
		entityarrow.m_36781_(damage);
		world.m_7967_(entityarrow);
		return entityarrow;
	}
}
