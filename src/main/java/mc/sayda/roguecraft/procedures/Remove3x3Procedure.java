package mc.sayda.roguecraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class Remove3x3Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// the door runs along z when the keystone has air beside it on the x axis, else along x
		boolean alongZ = world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60734_() == Blocks.f_50016_ || world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60734_() == Blocks.f_50016_;
		for (int side = -1; side <= 1; side++) {
			for (int up = -1; up <= 1; up++) {
				world.m_7731_(BlockPos.m_274561_(alongZ ? x : x + side, y + up, alongZ ? z + side : z), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
