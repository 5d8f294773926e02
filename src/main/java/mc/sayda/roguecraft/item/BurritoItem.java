/*
 * A food item that marks itself as a dungeon item in its tooltip and, after being eaten, passes
 * the eating entity and the stack to BurritoConsumedProcedure. The procedure runs on top of the
 * normal eating result.
 */
package mc.sayda.roguecraft.item;

import java.util.List;

import mc.sayda.roguecraft.procedures.BurritoConsumedProcedure;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BurritoItem extends Item {
	public BurritoItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)
				.m_41489_((new FoodProperties.Builder()).m_38760_(10).m_38758_(1f).m_38765_().m_38757_().m_38767_()));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The parent's tooltip lines are added first, so the dungeon marker always comes after
		// them.
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_("\u00A77(Dungeon)"));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The default consumption runs first and its result is what gets returned. The procedure
		// then acts on the entity with the same stack.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		BurritoConsumedProcedure.execute(entity, itemstack);
		return retval;
	}
}
