/*
 * Places the DUNGEONRUN_PORTAL block's default state when the computed spot passes world.m_46859_,
 * returning SUCCESS, and returns FAIL otherwise.
 */
package mc.sayda.roguecraft.item;

import mc.sayda.roguecraft.init.RoguecraftModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DungeonrunItem extends Item {
	public DungeonrunItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The target is derived from the clicked position and the clicked face, so the portal goes
		// beside the targeted block rather than replacing it.
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		Level world = context.m_43725_();
		if (world.m_46859_(pos)) {
			// The item stack is never shrunk, so one item can place any number of portals.
			world.m_7731_(pos, RoguecraftModBlocks.DUNGEONRUN_PORTAL.get().m_49966_(), 3);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.FAIL;
	}
}
