// Stand-in for Minecraft 1.19.4's LivingEntity (not the real class).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = 20;

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public float m_21223_() {
		return health;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Subtracts the full amount and always returns true, while Minecraft applies armor and
		// invulnerability and can return false.
		health -= amount;
		return true;
	}

	public abstract ItemStack m_21120_(InteractionHand hand);

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public InteractionHand m_7655_() {
		return InteractionHand.MAIN_HAND;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return List.of();
	}
}
