/*
 * Builds the next room beyond a door at (x, y, z) on the tier-1 floor. It first chooses between a
 * boss room and a normal room, using a random roll and the entity's roomsLvl score, then picks a
 * variant number. The first of four directions, tried in the order east, south, west, north, whose
 * neighbouring block is eroded stone bricks and whose target spot lacks ROOM_ACTIVE gets a bell
 * sound, the matching command function run at the door, and a ROOM_ACTIVE marker. Whatever
 * happened, the 3x3 door around (x, y, z) is then cleared.
 */
package mc.sayda.roguecraft.procedures;

import mc.sayda.roguecraft.configuration.Level1ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.registries.ForgeRegistries;

public class RoomTier1SelectorProcedure {
	/**
	 * entity only supplies the roomsLvl score; blocks are read and written in world, and functions
	 * run there only when it is a ServerLevel.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each branch overwrites rand before it is used in a function id.
		double rand = 0;
		// && binds tighter than ||, so the boss branch is taken when (roll above 0.90 and roomsLvl
		// >= BOSS_ROOM_BLOCKER) or roomsLvl >= FORCE_BOSS_ROOM. With a blocker of 5 and a force of
		// 10, a score of 7 gives a boss room about one time in ten, and a score of 10 always does.
		// When the roll fails, the first score read is skipped.
		if (Math.random() > 0.90 && new Object() {
			// Returns the entity's score in the named objective, or 0 when the objective doesn't
			// exist, so a missing roomsLvl counts as zero rooms.
			public int getScore(String score, Entity entity) {
				Scoreboard _sc = entity.m_9236_().m_6188_();
				Objective _so = _sc.m_83477_(score);
				if (_so != null)
					return _sc.m_83471_(entity.m_6302_(), _so).m_83400_();
				return 0;
			}
		}.getScore("roomsLvl", entity) >= Math.round(
				(RoguecraftConfigConfiguration.BOSS_ROOM_BLOCKER.get()).doubleValue())
				|| new Object() {
					public int getScore(String score, Entity entity) {
						Scoreboard _sc = entity.m_9236_().m_6188_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null)
							return _sc.m_83471_(entity.m_6302_(), _so).m_83400_();
						return 0;
					}
				}.getScore("roomsLvl", entity) >= Math
						.round((RoguecraftConfigConfiguration.FORCE_BOSS_ROOM.get()).doubleValue())) {
			// Picks a variant from 1 to TOTAL_BOSS_ROOMS inclusive, after truncating the total to
			// int. A total of 1 or less always gives 1.
			rand = Mth.m_216271_(RandomSource.m_216327_(),
					1,
					(int) ((Level1ConfigConfiguration.TOTAL_BOSS_ROOMS.get()).doubleValue()));
			// East is +x. The block at x+1 must be eroded stone bricks, and the spot nine blocks
			// east and four down must not already be ROOM_ACTIVE. Only the first direction that
			// passes both checks builds a room.
			if (world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x + 9, y - 4, z + 0)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				// The bell plays whenever a direction is chosen, even if no function is found
				// later.
				if (world instanceof Level _lvl0) {
					// On the server, the sound goes to nearby players with no one excluded; on a
					// client it only plays locally.
					if (!_lvl0.m_5776_()) {
						_lvl0.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl0.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// If world isn't a ServerLevel, or it has no server, no function runs, but the
				// sound and marker still happen.
				if (world instanceof ServerLevel _level) {
					// The id is BOSS_ROOM, "_", the variant and the direction, lowercased.
					// Math.round turns the double 3.0 into 3, giving BOSS_ROOM + "_3_east". An
					// unknown id is skipped without error.
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.BOSS_ROOM.get()) + "_" + Math.round(rand)) + "_east").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// The marker is written after the function has run, so the function's own blocks
				// can't overwrite it, and a later call that targets this spot skips the direction.
				world.m_7731_(BlockPos.m_274561_(x + 9, y - 4, z + 0), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 0, y, z + 1)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 0, y - 4, z + 9)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl1) {
					if (!_lvl1.m_5776_()) {
						_lvl1.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl1.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.BOSS_ROOM.get()) + "_" + Math.round(rand)) + "_south").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the south target, even when no function ran.
				world.m_7731_(BlockPos.m_274561_(x + 0, y - 4, z + 9), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 9, y - 4, z + 0)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl2) {
					if (!_lvl2.m_5776_()) {
						_lvl2.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl2.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.BOSS_ROOM.get()) + "_" + Math.round(rand)) + "_west").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the west target spot.
				world.m_7731_(BlockPos.m_274561_(x - 9, y - 4, z + 0), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 0, y, z - 1)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 0, y - 4, z - 9)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl3) {
					if (!_lvl3.m_5776_()) {
						_lvl3.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl3.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.BOSS_ROOM.get()) + "_" + Math.round(rand)) + "_north").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the north target spot.
				world.m_7731_(BlockPos.m_274561_(x - 0, y - 4, z - 9), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			}
		} else {
			// Normal-room branch: the variant ranges from 1 to TOTAL_ROOMS, and ids are built from
			// ROOM, with the same direction checks and marker offsets as the boss branch.
			rand = Mth.m_216271_(RandomSource.m_216327_(),
					1,
					(int) ((Level1ConfigConfiguration.TOTAL_ROOMS.get()).doubleValue()));
			// The east checks come first here too, so a door with qualifying walls on several
			// sides always opens east before south, west or north.
			if (world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x + 9, y - 4, z + 0)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl0) {
					if (!_lvl0.m_5776_()) {
						_lvl0.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl0.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// With TOTAL_ROOMS at 6 and a roll of 2, the id is ROOM + "_2_east", lowercased.
				// The function runs at the door with permission level 4.
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.ROOM.get()) + "_" + Math.round(rand)) + "_east").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// The marker is placed even if the id matched no function, so this direction stays
				// blocked for later doors.
				world.m_7731_(BlockPos.m_274561_(x + 9, y - 4, z + 0), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 0, y, z + 1)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 0, y - 4, z + 9)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl1) {
					if (!_lvl1.m_5776_()) {
						_lvl1.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl1.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// A null server skips only the function; the block write below still happens.
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.ROOM.get()) + "_" + Math.round(rand)) + "_south").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the south target spot.
				world.m_7731_(BlockPos.m_274561_(x + 0, y - 4, z + 9), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 9, y - 4, z + 0)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl2) {
					if (!_lvl2.m_5776_()) {
						_lvl2.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl2.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.ROOM.get()) + "_" + Math.round(rand)) + "_west").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the west target spot.
				world.m_7731_(BlockPos.m_274561_(x - 9, y - 4, z + 0), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			} else if (world.m_8055_(BlockPos.m_274561_(x - 0, y, z - 1)).m_60734_() == RoguecraftModBlocks.ERODED_STONE_BRICKS.get()
					&& world.m_8055_(BlockPos.m_274561_(x - 0, y - 4, z - 9)).m_60734_() != RoguecraftModBlocks.ROOM_ACTIVE.get()) {
				if (world instanceof Level _lvl3) {
					if (!_lvl3.m_5776_()) {
						_lvl3.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_lvl3.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level) {
					if (_level.m_7654_() != null)
						_level.m_7654_().m_129890_().m_136118_(new ResourceLocation((((Level1ConfigConfiguration.ROOM.get()) + "_" + Math.round(rand)) + "_north").toLowerCase(java.util.Locale.ENGLISH)))
								.ifPresent(functionobject -> _level.m_7654_().m_129890_().m_136112_(functionobject,
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)));
				}
				// Marks the north target spot.
				world.m_7731_(BlockPos.m_274561_(x - 0, y - 4, z - 9), RoguecraftModBlocks.ROOM_ACTIVE.get().m_49966_(), 3);
			}
		}
		// Runs whether or not a room was built: it clears a 3x3 of blocks around (x, y, z), one
		// block either side along the door's axis and one up and down.
		Remove3x3Procedure.execute(world, x, y, z);
	}
}
