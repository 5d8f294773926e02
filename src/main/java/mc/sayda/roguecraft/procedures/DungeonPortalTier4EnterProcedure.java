/*
 * Handles a player stepping into the tier-4 dungeon portal by sending them to the origin of the
 * current floor and preparing that floor. The floor origin is kept in the shared map variable temp
 * and the floor counter in level, and each is synced after it changes. On the first entry, while
 * level is 4 or less, the code builds the starting room from a datapack function, places an
 * active-room block and two key blocks, and moves level to 5. Every entry also resets the player's
 * roomsLvl score and clears dungeon keys from all players. Non-player entities are not moved; they
 * take 1 point of damage instead.
 */
package mc.sayda.roguecraft.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.roguecraft.configuration.Level5ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DungeonPortalTier4EnterProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// temp holds the origin coordinate of the current floor
			if (RoguecraftModVariables.MapVariables.get(world).level <= 4) {
				// The origin is the rounded floor spacing times the floor number, e.g. a spacing
				// of 1000.0 and level 4 give temp 4000, so the player lands at (4001, 120, 4001).
				// When level is already above 4, temp keeps whatever value it last held.
				RoguecraftModVariables.MapVariables.get(world).temp = Math.round(RoguecraftConfigConfiguration.FLOOR_SPACING.get())
						* RoguecraftModVariables.MapVariables.get(world).level;
				RoguecraftModVariables.MapVariables.get(world).syncData(world);
			}
			entity.m_6021_(RoguecraftModVariables.MapVariables.get(world).temp + 1, 120, RoguecraftModVariables.MapVariables.get(world).temp + 1);
			// For a server player the same position is also sent through its connection with its
			// current yaw and pitch, so the client sees the move.
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(RoguecraftModVariables.MapVariables.get(world).temp + 1, 120,
						RoguecraftModVariables.MapVariables.get(world).temp + 1, entity.m_146908_(), entity.m_146909_());
			{
				// Starts the per-floor room count at 0, creating the roomsLvl objective first if
				// the scoreboard does not have it yet.
				String _objName = "roomsLvl";
				Entity _entOData = (entity);
				Scoreboard _sc = _entOData.m_9236_().m_6188_();
				Objective _so = _sc.m_83477_(_objName);
				if (_so == null)
					_so = _sc.m_83436_(_objName, ObjectiveCriteria.f_83588_, Component.m_237113_(_objName), ObjectiveCriteria.RenderType.INTEGER);
				Score _sco = _sc.m_83471_(_entOData.m_6302_(), _so);
				_sco.m_83402_(0);
			}
			// Runs as the server at permission level 4 from the portal position, so the clear
			// reaches every player, not just the one entering.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
						Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("clear @a #roguecraft:dungeon_keys_all"));
			{
				// Sets the entity's motion to zero each time through the loop, so it arrives on
				// the new floor without carried-over velocity.
				int _forIdx1 = 0;
				while (_forIdx1 < 20) {
					entity.m_20256_(new Vec3(0, 0, 0));
					_forIdx1++;
				}
			}
			// This block only runs while level is 4 or less; since it ends by setting level to 5,
			// a second entry skips the room building.
			if (RoguecraftModVariables.MapVariables.get(world).level <= 4) {
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null) {
						// The function id is the configured room name plus "_0", lowercased with a
						// fixed locale so the result does not change with the system language. If
						// no such function exists, no room is built, but the blocks below are
						// still placed.
						Optional<CommandFunction> roomFunction = _level.m_7654_().m_129890_().m_136118_(
								new ResourceLocation((Level5ConfigConfiguration.ROOM.get() + "_0").toLowerCase(Locale.ENGLISH)));
						if (roomFunction.isPresent()) {
							// The room function runs one block below the landing spot, at (temp+1,
							// 119, temp+1).
							_level.m_7654_().m_129890_().m_136112_(roomFunction.get(),
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(RoguecraftModVariables.MapVariables.get(world).temp + 1, 119,
											RoguecraftModVariables.MapVariables.get(world).temp + 1), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
											_level.m_7654_(), null));
						}
					}
				}
				// Flag 3 makes the block change notify neighbours and reach clients. The
				// active-room block sits three blocks under the landing spot.
				world.m_7731_(BlockPos.m_274561_(RoguecraftModVariables.MapVariables.get(world).temp + 1, 117,
						RoguecraftModVariables.MapVariables.get(world).temp + 1), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
				// The two key blocks go at fixed offsets from the origin, e.g. with temp 4000 at
				// (4007, 120, 4006) and at (4005, 120, 3994).
				world.m_7731_(BlockPos.m_274561_(RoguecraftModVariables.MapVariables.get(world).temp + 7, 120,
						RoguecraftModVariables.MapVariables.get(world).temp + 6), RoguecraftModBlocks.DUNGEON_KEY_BLOCK.get().m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(RoguecraftModVariables.MapVariables.get(world).temp + 5, 120,
						RoguecraftModVariables.MapVariables.get(world).temp - 6), RoguecraftModBlocks.DUNGEON_KEY_BLOCK.get().m_49966_(), 3);
				RoguecraftModVariables.MapVariables.get(world).level = 5;
				RoguecraftModVariables.MapVariables.get(world).syncData(world);
			}
		} else {
			// Any entity other than a player is hurt for 1 point using a damage type looked up
			// from the level's registry.
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268613_)), 1);
		}
	}
}
