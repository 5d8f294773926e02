// Stand-in for Minecraft 1.19.4's ItemEntity (not the real class): a dropped stack; damage wears its health down and removes it at 0.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	public float health = 5;
	public int pickupDelay;
	public boolean unlimitedLifetime;
	private final ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(null, level);
		m_6021_(x, y, z);
		this.item = item;
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public void m_149678_() {
		unlimitedLifetime = true;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Health is a float here; vanilla keeps an int and truncates after each hit.
		health -= amount;
		if (health <= 0)
			m_146870_();
		return true;
	}
}
