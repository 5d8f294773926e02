// Stand-in for Minecraft 1.19.4's AbstractArrow (not the real class): shot from its owner's eyes; no flight physics.
package net.minecraft.world.entity.projectile;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	public double baseDamage = 2;
	public Entity owner;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
		this(type, level);
		this.owner = owner;
		// Assumes an eye height of 1.62 here, while Minecraft starts at the owner's own eye height
		// minus 0.1.
		m_6021_(owner.m_20185_(), owner.m_20186_() + 1.62 - 0.1, owner.m_20189_());
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Random random = new Random();
		double length = Math.sqrt(x * x + y * y + z * z);
		m_20256_(new Vec3((x / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity, (y / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity,
				(z / length + random.nextGaussian() * 0.0075 * inaccuracy) * velocity));
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	protected abstract ItemStack m_7941_();
}
