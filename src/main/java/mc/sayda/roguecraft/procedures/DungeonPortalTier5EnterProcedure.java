/*
 * Ends the dungeon run when a player touches the tier-5 portal, and hurts any other entity for 1
 * point. Setting the shared temp to 12345 marks the run as ended, so later touches do not call the
 * end routine again until temp is given another value.
 */
package mc.sayda.roguecraft.procedures;

import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DungeonPortalTier5EnterProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// temp set to 12345 marks the run as already ended
			if (RoguecraftModVariables.MapVariables.get(world).temp != 12345) {
				// The end routine runs before the marker is written and synced, so the marker only
				// blocks repeat calls.
				DungeonrunEndProcedure.execute(world, x, y, z, entity);
				RoguecraftModVariables.MapVariables.get(world).temp = 12345;
				RoguecraftModVariables.MapVariables.get(world).syncData(world);
			}
		} else {
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_)), 1);
		}
	}
}
