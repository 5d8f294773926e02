// Stand-in for Minecraft 1.19.4's LevelAccessor (not the real class).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter {
	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_7967_(Entity entity);

	boolean m_5776_();

	MinecraftServer m_7654_();

	RegistryAccess m_9598_();

	/**
	 * Only plain air counts here; the game also counts cave and void air.
	 */
	default boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60734_() == Blocks.f_50016_;
	}
}
