// Stand-in for Minecraft 1.19.4's Player (not the real class): inventory, abilities and food.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final InventoryMenu f_36095_ = new InventoryMenu();
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();

	protected Player(Level level) {
		super(null, level);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		// The off hand always holds an empty stack here, while Minecraft returns the stack in the
		// offhand slot.
		return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : ItemStack.f_41583_;
	}

	public abstract void m_5661_(Component message, boolean actionBar);
}
