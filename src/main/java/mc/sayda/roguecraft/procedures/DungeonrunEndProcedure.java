/*
 * Ends a dungeon run for a player and resets the shared and per-player state that the portal
 * procedures read. It first reports the run's room count and personal best in chat, then runs the
 * roguecraft:dungeon_wipe function, adds one to runs and sets level back to 0. Setting level to 0
 * makes the next tier-4 portal entry build its floor again. Twenty ticks later a queued task
 * restores the player's earlier game mode and moves the player out of the dungeonrun dimension if
 * they are in it. The same task then updates the roomsPB best from rooms and zeroes rooms and
 * roomsLvl.
 */
package mc.sayda.roguecraft.procedures;

import java.util.Optional;

import mc.sayda.roguecraft.RoguecraftMod;
import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DungeonrunEndProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both chat messages are sent only when the player's level is not client-side.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_("Stopping the Dungeon..."), false);
		// The message is built now, before the delayed task resets rooms, so it shows this run's
		// count.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(
					Component.m_237113_("\u00A77You opened " + Math.round(new Object() {
						// Reads an entity's score for the named objective, returning 0 when the
						// objective does not exist on the scoreboard.
						public int getScore(String objective, Entity _entity) {
							Score _ent_sco;
							{
								String _objName = objective;
								Entity _ent = _entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_(_objName);
								if (_so == null)
									return 0;
								_ent_sco = _sc.m_83471_(_ent.m_6302_(), _so);
							}
							return _ent_sco.m_83400_();
						}
					}.getScore("rooms", entity)) + " room(s) this run! (PB: " + Math.round(new Object() {
						public int getScore(String objective, Entity _entity) {
							Score _ent_sco;
							{
								String _objName = objective;
								Entity _ent = _entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_(_objName);
								if (_so == null)
									return 0;
								_ent_sco = _sc.m_83471_(_ent.m_6302_(), _so);
							}
							return _ent_sco.m_83400_();
						}
					}.getScore("roomsPB", entity)) + ")"),
					false);
		if (world instanceof ServerLevel _level) {
			if (_level.m_7654_() != null) {
				// The wipe function runs as the server at permission level 4 from the given
				// position. If the datapack lacks it, the step is skipped without error.
				Optional<CommandFunction> wipeFunction = _level.m_7654_().m_129890_().m_136118_(new ResourceLocation("roguecraft:dungeon_wipe"));
				if (wipeFunction.isPresent())
					_level.m_7654_().m_129890_().m_136112_(wipeFunction.get(), new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							Component.m_237113_(""), _level.m_7654_(), null));
			}
		}
		// Each change is synced right after it is made, so clients get the new runs count and then
		// the reset level.
		RoguecraftModVariables.MapVariables.get(world).runs = RoguecraftModVariables.MapVariables.get(world).runs + 1;
		RoguecraftModVariables.MapVariables.get(world).syncData(world);
		RoguecraftModVariables.MapVariables.get(world).level = 0;
		RoguecraftModVariables.MapVariables.get(world).syncData(world);
		// Runs 20 ticks later on the server, with the same entity captured by the lambda.
		RoguecraftMod.queueServerWork(20, () -> {
			// prevGM 1, 2 and 3 restore creative, adventure and spectator. Any other value,
			// including whatever a fresh PlayerVariables holds when the capability is missing,
			// gives survival.
			if ((entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables())).prevGM == 1) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.CREATIVE);
			} else if ((entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables())).prevGM == 2) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.ADVENTURE);
			} else if ((entity.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RoguecraftModVariables.PlayerVariables())).prevGM == 3) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.SPECTATOR);
			} else {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.SURVIVAL);
			}
			// The dimension is matched by comparing the printed form of the level's key, so only
			// players in roguecraft:dungeonrun are sent back.
			if (("" + (entity.f_19853_.m_46472_())).equals("ResourceKey[minecraft:dimension / roguecraft:dungeonrun]")) {
				if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					// This return leaves the whole queued task, so the score updates below are
					// skipped too.
					if (_player.f_19853_.m_46472_() == destinationType)
						return;
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						// After the level change the client is sent the player's abilities, each
						// active effect and a level event, since these are sent again explicitly
						// here.
						_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
						_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
				// Each coordinate is the player's respawn position when its respawn dimension
				// matches the level they are now in and a respawn position is set. Otherwise it is
				// that level's shared spawn point, and 0 for anything that is not a server-side
				// player.
				entity.m_6021_((entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
						? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
								: _player.f_19853_.m_6106_().m_6789_())
						: 0,
						(entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
								? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null
										? _player.m_8961_().m_123342_()
										: _player.f_19853_.m_6106_().m_6527_())
								: 0,
						(entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
								? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null
										? _player.m_8961_().m_123343_()
										: _player.f_19853_.m_6106_().m_6526_())
								: 0);
				// The same target is sent through the player's connection with their current yaw
				// and pitch, so the client matches the server.
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
							? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null ? _player.m_8961_().m_123341_()
									: _player.f_19853_.m_6106_().m_6789_())
							: 0,
							(entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
									? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null
											? _player.m_8961_().m_123342_()
											: _player.f_19853_.m_6106_().m_6527_())
									: 0,
							(entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_())
									? (_player.m_8963_().equals(_player.f_19853_.m_46472_()) && _player.m_8961_() != null
											? _player.m_8961_().m_123343_()
											: _player.f_19853_.m_6106_().m_6526_())
									: 0,
							entity.m_146908_(), entity.m_146909_());
			}
			// A missing objective reads as 0 on either side. E.g. rooms 7 and roomsPB 5 make
			// roomsPB 7, but rooms 5 and roomsPB 5 leave the best unchanged because the test is
			// strictly greater.
			if (new Object() {
				public int getScore(String objective, Entity _entity) {
					Score _ent_sco;
					{
						String _objName = objective;
						Entity _ent = _entity;
						Scoreboard _sc = _ent.m_9236_().m_6188_();
						Objective _so = _sc.m_83477_(_objName);
						if (_so == null)
							return 0;
						_ent_sco = _sc.m_83471_(_ent.m_6302_(), _so);
					}
					return _ent_sco.m_83400_();
				}
			}.getScore("rooms", entity) > new Object() {
				public int getScore(String objective, Entity _entity) {
					Score _ent_sco;
					{
						String _objName = objective;
						Entity _ent = _entity;
						Scoreboard _sc = _ent.m_9236_().m_6188_();
						Objective _so = _sc.m_83477_(_objName);
						if (_so == null)
							return 0;
						_ent_sco = _sc.m_83471_(_ent.m_6302_(), _so);
					}
					return _ent_sco.m_83400_();
				}
			}.getScore("roomsPB", entity)) {
				{
					// The best is copied from rooms before rooms is zeroed in the next block;
					// swapping the two blocks would store 0 as the best.
					String _objName = "roomsPB";
					Entity _entOData = (entity);
					Scoreboard _sc = _entOData.m_9236_().m_6188_();
					Objective _so = _sc.m_83477_(_objName);
					if (_so == null)
						_so = _sc.m_83436_(_objName, ObjectiveCriteria.f_83588_, Component.m_237113_(_objName), ObjectiveCriteria.RenderType.INTEGER);
					Score _sco = _sc.m_83471_(_entOData.m_6302_(), _so);
					_sco.m_83402_(new Object() {
						public int getScore(String objective, Entity _entity) {
							Score _ent_sco;
							{
								String _objName = objective;
								Entity _ent = _entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_(_objName);
								if (_so == null)
									return 0;
								_ent_sco = _sc.m_83471_(_ent.m_6302_(), _so);
							}
							return _ent_sco.m_83400_();
						}
					}.getScore("rooms", entity));
				}
				{
					String _objName = "rooms";
					Entity _entOData = (entity);
					Scoreboard _sc = _entOData.m_9236_().m_6188_();
					Objective _so = _sc.m_83477_(_objName);
					if (_so == null)
						_so = _sc.m_83436_(_objName, ObjectiveCriteria.f_83588_, Component.m_237113_(_objName), ObjectiveCriteria.RenderType.INTEGER);
					Score _sco = _sc.m_83471_(_entOData.m_6302_(), _so);
					_sco.m_83402_(0);
				}
			} else {
				{
					// When there is no new best, only the run count is zeroed.
					String _objName = "rooms";
					Entity _entOData = (entity);
					Scoreboard _sc = _entOData.m_9236_().m_6188_();
					Objective _so = _sc.m_83477_(_objName);
					if (_so == null)
						_so = _sc.m_83436_(_objName, ObjectiveCriteria.f_83588_, Component.m_237113_(_objName), ObjectiveCriteria.RenderType.INTEGER);
					Score _sco = _sc.m_83471_(_entOData.m_6302_(), _so);
					_sco.m_83402_(0);
				}
			}
			{
				// The per-floor count is cleared on every path, matching the reset done on portal
				// entry.
				String _objName = "roomsLvl";
				Entity _entOData = (entity);
				Scoreboard _sc = _entOData.m_9236_().m_6188_();
				Objective _so = _sc.m_83477_(_objName);
				if (_so == null)
					_so = _sc.m_83436_(_objName, ObjectiveCriteria.f_83588_, Component.m_237113_(_objName), ObjectiveCriteria.RenderType.INTEGER);
				Score _sco = _sc.m_83471_(_entOData.m_6302_(), _so);
				_sco.m_83402_(0);
			}
		});
	}
}
