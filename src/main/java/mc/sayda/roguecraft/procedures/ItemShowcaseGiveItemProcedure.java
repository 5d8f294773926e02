/*
 * Gives out the item shown by the showcase block at the given position by spawning it there as a
 * dropped item with a pickup delay of 0. Health apple and burrito blocks drop their matching item.
 * Every other block drops a needle, which gets a "state" tag from 1 to 4 and a custom name when
 * the block is one of the four needle blocks. After any branch the key-pickup procedure runs at
 * the same position.
 */
package mc.sayda.roguecraft.procedures;

import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.init.RoguecraftModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ItemShowcaseGiveItemProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The stack starts empty and is only replaced in the needle branch; the apple and burrito
		// branches build their own stacks.
		ItemStack item = ItemStack.f_41583_;
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.HEALTH_APPLE_BLOCK.get()) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(RoguecraftModItems.HEALTH_APPLE.get()));
				entityToSpawn.m_32010_(0);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.BURRITO_BLOCK.get()) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(RoguecraftModItems.BURRITO.get()));
				entityToSpawn.m_32010_(0);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		} else {
			// A block that matches none of the four needle blocks still drops a needle, but with
			// no state tag and no custom name.
			item = new ItemStack(RoguecraftModItems.NEEDLE.get());
			if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.NEEDLE_1_BLOCK.get()) {
				item.m_41784_().m_128347_("state", 1);
				item.m_41714_(Component.m_237113_("Strength Needle"));
			} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.NEEDLE_2_BLOCK.get()) {
				item.m_41784_().m_128347_("state", 2);
				item.m_41714_(Component.m_237113_("Health Needle"));
			} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.NEEDLE_3_BLOCK.get()) {
				item.m_41784_().m_128347_("state", 3);
				item.m_41714_(Component.m_237113_("Food Needle"));
			} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == RoguecraftModBlocks.NEEDLE_4_BLOCK.get()) {
				item.m_41784_().m_128347_("state", 4);
				item.m_41714_(Component.m_237113_("Speed Needle"));
			}
			// Items are only spawned on a server level, so on any other level nothing drops,
			// though the pickup procedure below still runs.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, item);
				entityToSpawn.m_32010_(0);
				entityToSpawn.m_149678_();
				_level.m_7967_(entityToSpawn);
			}
		}
		// Runs after every branch, whichever item was chosen.
		DungeonKey1BlockPickupProcedure.execute(world, x, y, z);
	}
}
