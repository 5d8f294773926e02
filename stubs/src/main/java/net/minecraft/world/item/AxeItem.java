// Stand-in for Minecraft 1.19.4's AxeItem (not the real class): no mining or combat is modelled.
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(properties.m_41487_(1));
	}
}
