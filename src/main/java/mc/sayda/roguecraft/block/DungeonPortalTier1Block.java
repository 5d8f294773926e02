/*
 * A portal block that passes every entity inside it to DungeonPortalTier1EnterProcedure.
 */
package mc.sayda.roguecraft.block;

import mc.sayda.roguecraft.procedures.DungeonPortalTier1EnterProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class DungeonPortalTier1Block extends Block {
	public DungeonPortalTier1Block() {
		// Hardness -1 makes the block unbreakable, and the 3600000 resistance keeps explosions
		// from destroying it.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76298_).m_60918_(SoundType.f_56742_).m_60913_(-1, 3600000).m_60910_().m_222994_());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Runs after the inherited handling and passes the block's integer x, y and z rather than
		// the BlockPos.
		DungeonPortalTier1EnterProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
