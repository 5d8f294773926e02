/*
 * Starts a dungeon run for an entity. A server player first has their game mode saved and switched
 * to adventure, then is moved into the roguecraft:dungeonrun dimension if the server has it. The
 * entity is then placed at a start point taken from the map-wide temp value, its roomsLvl score is
 * reset, dungeon keys are cleared from every player and its motion is zeroed. Only when the
 * map-wide level is zero or below does it build the first room, place a ROOM_ACTIVE marker and two
 * key blocks, and set level to 1. A run already under way reuses the stored start point.
 */
package mc.sayda.roguecraft.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.roguecraft.configuration.Level1ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DungeonrunStartProcedure {
	/**
	 * world supplies the map-wide variables (level, temp), while blocks are placed in the entity's
	 * own level once it has been moved.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// prevGM keeps the game mode for DungeonrunEndProcedure: 1 creative, 2 adventure, 3 spectator, 0 survival
		if (entity instanceof ServerPlayer _player) {
			// The current mode is read before the switch to adventure below, so prevGM records the
			// mode to restore.
			GameType _gameType = _player.f_8941_.m_9290_();
			double _setval = _gameType == GameType.CREATIVE ? 1 : _gameType == GameType.ADVENTURE ? 2 : _gameType == GameType.SPECTATOR ? 3 : 0;
			// If the capability is absent, ifPresent skips the save, but the player is still
			// switched to adventure.
			entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.prevGM = _setval);
			_player.m_143403_(GameType.ADVENTURE);
		}
		// Dimension travel happens only on the server and only for players; any other entity is
		// teleported within its current level further down.
		if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
			ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("roguecraft:dungeonrun"));
			// If the dimension isn't registered the lookup gives null, and the player stays in the
			// level they are already in.
			ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
			if (nextLevel != null) {
				_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
				// Coordinates and rotation are kept here; the real start point is set below once
				// temp is known.
				_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
				// After the level switch, the player's abilities and each active effect are sent
				// again to their client.
				_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
				for (MobEffectInstance _effectinstance : _player.m_21220_())
					_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
				_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
			}
		}
		// floor 1 is built in the level the player is now in
		LevelAccessor dungeon = entity.m_9236_();
		// temp is recomputed only for a fresh run: with level 0 it becomes round(FLOOR_SPACING) ×
		// 0 = 0, so the start point is (1, 120, 1). With level above 0, the stored temp is reused
		// unchanged.
		if (RoguecraftModVariables.MapVariables.get(world).level <= 0) {
			RoguecraftModVariables.MapVariables.get(world).temp = Math.round(RoguecraftConfigConfiguration.FLOOR_SPACING.get())
					* (RoguecraftModVariables.MapVariables.get(world).level);
			RoguecraftModVariables.MapVariables.get(world).syncData(world);
		}
		// The +1 offsets place the entity one block past temp on both x and z; for players, the
		// connection teleport keeps the client's position in step with the server's.
		entity.m_6021_((RoguecraftModVariables.MapVariables.get(world).temp + 1), 120, (RoguecraftModVariables.MapVariables.get(world).temp + 1));
		if (entity instanceof ServerPlayer _player)
			_player.f_8906_.m_9774_((RoguecraftModVariables.MapVariables.get(world).temp + 1), 120, (RoguecraftModVariables.MapVariables.get(world).temp + 1),
					entity.m_146908_(), entity.m_146909_());
		//score
		{
			final Entity _ent = entity;
			Scoreboard _sc = _ent.m_9236_().m_6188_();
			// roomsLvl is created on first use so the score can be set; the selector procedures
			// read it and treat a missing objective as 0.
			Objective _so = _sc.m_83477_("roomsLvl");
			if (_so == null)
				_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
			// Each new run resets this entity's room count to 0, keyed by its scoreboard name.
			_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(0);
		}
		//clear existing keys
		if (dungeon instanceof ServerLevel _level) {
			// Runs at (x, y, z) with permission level 4 and suppressed output, and removes items
			// tagged roguecraft:dungeon_keys_all from every player, not just this entity.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("clear @a #roguecraft:dungeon_keys_all"));
		}
		// freezing player
		entity.m_20256_(new Vec3(0, 0, 0));
		//first room
		if (RoguecraftModVariables.MapVariables.get(world).level <= 0) {
			if (dungeon instanceof ServerLevel _level) {
				MinecraftServer server = _level.m_7654_();
				if (server != null) {
					// The id is ROOM plus "_0", lowercased with Locale.ENGLISH so the id doesn't
					// depend on the server's default locale. If no such function exists, the room
					// is not built, but the marker and keys below are still placed.
					Optional<CommandFunction> roomFunction = server.m_129890_().m_136118_(new ResourceLocation((Level1ConfigConfiguration.ROOM.get() + "_0").toLowerCase(Locale.ENGLISH)));
					if (roomFunction.isPresent()) {
						// The function runs from (temp + 1, 119, temp + 1), one block below the
						// entity's start height.
						server.m_129890_().m_136112_(roomFunction.get(), new CommandSourceStack(CommandSource.f_80164_, new Vec3((RoguecraftModVariables.MapVariables.get(world).temp + 1),
								119, (RoguecraftModVariables.MapVariables.get(world).temp + 1)), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null));
					}
				}
			}
			// ROOM_ACTIVE sits two blocks below the function origin; the selector procedures skip
			// any direction whose target spot already holds this block.
			dungeon.m_7731_(BlockPos.m_274561_((RoguecraftModVariables.MapVariables.get(world).temp + 1), 117, (RoguecraftModVariables.MapVariables.get(world).temp + 1)),
					RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			// The key blocks go at offsets (+8, +6) and (+5, −6) from temp; for temp 0 that is (8,
			// 120, 6) and (5, 120, −6).
			dungeon.m_7731_(BlockPos.m_274561_((RoguecraftModVariables.MapVariables.get(world).temp + 8), 120, (RoguecraftModVariables.MapVariables.get(world).temp + 6)),
					RoguecraftModBlocks.DUNGEON_KEY_BLOCK.get().m_49966_(), 3);
			dungeon.m_7731_(BlockPos.m_274561_((RoguecraftModVariables.MapVariables.get(world).temp + 5), 120, (RoguecraftModVariables.MapVariables.get(world).temp - 6)),
					RoguecraftModBlocks.DUNGEON_KEY_BLOCK.get().m_49966_(), 3);
			// With level at 1, later calls skip both the temp recompute and the first-room build.
			RoguecraftModVariables.MapVariables.get(world).level = 1;
			RoguecraftModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
