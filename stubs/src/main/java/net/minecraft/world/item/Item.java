// Stand-in for Minecraft 1.19.4's Item (not the real class): stack size, food, and the default use behaviour.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	final int maxStackSize;
	private final FoodProperties food;

	public Item(Item.Properties properties) {
		maxStackSize = properties.maxStackSize;
		food = properties.food;
	}

	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
	}

	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		if (food != null && entity instanceof Player player) {
			player.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
			if (!player.m_150110_().f_35937_)
				itemstack.m_41774_(1);
		}
		return itemstack;
	}

	/**
	 * Always passes here, even for food, which Minecraft starts eating when the player can eat.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		int maxStackSize = 64;
		FoodProperties food;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		/**
		 * Rarity is ignored here, while Minecraft stores it.
		 */
		public Properties m_41497_(Rarity rarity) {
			return this;
		}

		public Properties m_41489_(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
