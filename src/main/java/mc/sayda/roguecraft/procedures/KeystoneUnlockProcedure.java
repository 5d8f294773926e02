/*
 * Handles right-clicks on keystone blocks inside the roguecraft:dungeonrun dimension. It uses
 * block tags and the held item's tags to choose between running a room-tier selector, running a
 * boss-door removal, or only clearing the keystone area. onRightClickBlock passes the clicked
 * block's coordinates to the private execute. That method checks, in order, the dimension, the
 * keystone's tier tag (keystone_1 to keystone_5, or none), and whether keystone_directors blocks
 * sit beside the keystone or two blocks below it. A successful path plays a bell, raises the
 * entity's "roomsLvl" and "rooms" scores, calls one removal procedure and takes one key from a
 * player; no state is kept in the class, only in the world, the scoreboard and the player's
 * inventory.
 */
package mc.sayda.roguecraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class KeystoneUnlockProcedure {
	/**
	 * Forge can post RightClickBlock once for each hand. Only the post whose hand equals the
	 * entity's m_7655_ result goes on, so a single click does not run the keystone logic for both
	 * hands and cannot take two keys at once.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The coordinates are those of the clicked block, not of the player, so every tag check
		// below is made around the keystone that was clicked. The event's level is passed as the
		// world.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event object; it delegates to the private overload with
	 * null for the event and otherwise behaves identically.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Decides the outcome with nested tag checks around (x, y, z). The held item's tags tell which
	 * kind of key it is, and the keystone's tier tag picks the selector. Directors on the four
	 * horizontal neighbours or at (x, y - 2, z) pick between the selector path and the exit path.
	 * Exit paths run sound, scores, RemoveBossDoorProcedure and key removal; selector paths run
	 * sound, selector, scores, Remove3x3Procedure and key removal. When no branch matches, the
	 * call changes nothing.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every branch reads the entity's level, held stack and scoreboard, so a null entity must
		// stop here before any of those is touched.
		if (entity == null)
			return;
		// The dimension is matched by the text form of the level's key, built by string
		// concatenation, so this depends exactly on that toString format. Clicks in any other
		// dimension fall through with no effect.
		if (("" + entity.f_19853_.m_46472_()).equals("ResourceKey[minecraft:dimension / roguecraft:dungeonrun]")) {
			// Entry gate for all keyed actions: the held stack must carry the dungeon_keys_keys
			// item tag and the clicked block the keystones block tag. A non-living entity is
			// tested with the fallback ItemStack.f_41583_ instead of a held stack. If either test
			// fails, control goes to the final else-if, which can still clear an isolated
			// keystone's area.
			if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys_keys")))
					&& (world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystones"))))) {
				// Tier tags are tried in order 1 to 5 and the first match wins, so a block tagged
				// with several tiers is handled as the lowest one. A keystone with no tier tag
				// falls through to the branches after keystone_5.
				if ((world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_1"))))) {
					// Without an adjacent director or a regular key the keystone only accepts a matching exit key
					if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							|| !((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
						// Exit check, all three parts required. The block at (x, y - 2, z) must be
						// a director, and the held stack must also be in dungeon_exit_keys. Its
						// "type" number, read from m_41784_, must equal this tier, 1. If any part
						// fails nothing happens: no sound, no score, and the key stays. Example: a
						// type 2 exit key on a keystone_1 block with a director below does
						// nothing.
						if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
								&& ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
								&& ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 1)) {
							// Both sides of the m_5776_ test play the same bell at volume and
							// pitch 1. The first form passes null as the player and a block
							// position; the second uses raw coordinates with false as its last
							// argument. A world that is not a Level gets no sound, but the rest of
							// the path still runs.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								// Increments "roomsLvl" for the entity. The objective is looked up
								// by name and created on first use with criteria f_83588_ and
								// integer display, so the score write below always has an
								// objective to target.
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("roomsLvl");
								if (_so == null)
									_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
								// The new value is the current score plus one, read through an
								// anonymous helper that returns 0 when the objective is missing.
								// Because the objective was just ensured, the helper reads the
								// stored score; for example, roomsLvl 3 becomes 4. The score is
								// keyed by the entity's m_6302_ name, so each holder keeps its own
								// count.
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("roomsLvl"), (entity)) + 1);
							}
							{
								// "rooms" is raised the same way right after, so both counters
								// grow by one together on every successful unlock, on exit and
								// selector paths alike.
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("rooms");
								if (_so == null)
									_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("rooms"), (entity)) + 1);
							}
							// Runs only after both counters are updated, and receives the
							// keystone's coordinates rather than the entity's.
							RemoveBossDoorProcedure.execute(world, x, y, z);
							// Only players lose a key. A living non-player entity that passes
							// every check triggers the unlock without any item being removed.
							if (entity instanceof Player _player) {
								// The held stack is captured in a local so the lambda below can
								// refer to it. It is read before the removal changes the
								// inventory.
								ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_);
								// Removes at most one item, from stacks whose m_41720_ result is
								// the same object as the captured stack's. Matching therefore
								// ignores the "type" value and other stack data. The third
								// argument comes from the player's f_36095_ menu.
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					} else {
						// Reached only when at least one horizontal neighbour is a director and
						// the held stack is also in dungeon_keys, because && binds tighter than ||
						// in the condition above. Example: a director at (x + 1, y, z) with a
						// dungeon_keys item opens this path; the same director with an item
						// lacking dungeon_keys goes to the exit check instead.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// The tier 1 selector runs after the sound and before the counters and
						// Remove3x3Procedure, so it runs while the scores still hold their values
						// from before this unlock.
						RoomTier1SelectorProcedure.execute(world, x, y, z, entity);
						{
							// Same ensure-then-increment of "roomsLvl" as on the exit path.
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							// "rooms" rises together with roomsLvl on this path as well.
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Runs after the selector and the counters, with the keystone's
						// coordinates; the key is consumed only once both procedures have
						// returned.
						Remove3x3Procedure.execute(world, x, y, z);
						// Consumes one key matched by item alone, the same way as on the exit
						// path.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else if ((world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_2"))))) {
					// Tier 2 uses the same director test as tier 1. It takes the exit check when
					// no horizontal neighbour is a director or the item lacks dungeon_keys, and
					// the selector path otherwise.
					if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							|| !((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
						// The exit key here must have "type" equal to 2. A key of any other type,
						// including 1, does nothing on this keystone.
						if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
								&& ((entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
								&& ((entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 2)) {
							// Same bell as every other successful path.
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								// The counter updates are identical in every tier; the tier
								// changes only the required type and the selector.
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("roomsLvl");
								if (_so == null)
									_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("roomsLvl"), (entity)) + 1);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("rooms");
								if (_so == null)
									_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("rooms"), (entity)) + 1);
							}
							// The tier 2 exit ends like tier 1: boss-door removal, then one key
							// taken from a player.
							RemoveBossDoorProcedure.execute(world, x, y, z);
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21205_() : ItemStack.f_41583_);
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					} else {
						// Selector path for tier 2, reached with a horizontal director and a
						// dungeon_keys item.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Only the selector differs from tier 1. The order sound, selector,
						// counters, area removal, key is the same.
						RoomTier2SelectorProcedure.execute(world, x, y, z, entity);
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Area removal after the tier 2 selector, before the key is taken.
						Remove3x3Procedure.execute(world, x, y, z);
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt11 ? _livEnt11.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else if ((world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_3"))))) {
					// Tier 3 repeats the same split between the exit check and the selector path.
					if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							|| !((entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
						// The exit key for tier 3 must carry "type" 3.
						if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
								&& ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
								&& ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 3)) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("roomsLvl");
								if (_so == null)
									_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("roomsLvl"), (entity)) + 1);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("rooms");
								if (_so == null)
									_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("rooms"), (entity)) + 1);
							}
							// Tier 3 exit: boss-door removal at the keystone, then one key
							// consumed.
							RemoveBossDoorProcedure.execute(world, x, y, z);
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_21205_() : ItemStack.f_41583_);
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Tier 3 selector, run before the counters rise.
						RoomTier3SelectorProcedure.execute(world, x, y, z, entity);
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Area removal follows the tier 3 selector.
						Remove3x3Procedure.execute(world, x, y, z);
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else if ((world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_4"))))) {
					// Tier 4 repeats the same director and dungeon_keys split.
					if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							|| !((entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
						// The exit key for tier 4 must carry "type" 4.
						if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
								&& ((entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
								&& ((entity instanceof LivingEntity _livEnt19 ? _livEnt19.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 4)) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("roomsLvl");
								if (_so == null)
									_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("roomsLvl"), (entity)) + 1);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("rooms");
								if (_so == null)
									_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("rooms"), (entity)) + 1);
							}
							// Tier 4 exit: boss-door removal, then key removal.
							RemoveBossDoorProcedure.execute(world, x, y, z);
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt20 ? _livEnt20.m_21205_() : ItemStack.f_41583_);
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Tier 4 selector, again before the counters and the area removal.
						RoomTier4SelectorProcedure.execute(world, x, y, z, entity);
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Area removal after the tier 4 selector.
						Remove3x3Procedure.execute(world, x, y, z);
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else if ((world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_5"))))) {
					// Tier 5 is the last tagged tier; a keystone matching none of the five tags
					// goes to the next branch.
					if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							|| !((entity instanceof LivingEntity _livEnt22 ? _livEnt22.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
						// The exit key for tier 5 must carry "type" 5.
						if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
								&& ((entity instanceof LivingEntity _livEnt23 ? _livEnt23.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
								&& ((entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 5)) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("roomsLvl");
								if (_so == null)
									_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("roomsLvl"), (entity)) + 1);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _so = _sc.m_83477_("rooms");
								if (_so == null)
									_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
								_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
									public int getScore(String _name, Entity _ent) {
										Scoreboard _sc = _ent.m_9236_().m_6188_();
										Objective _obj = _sc.m_83477_(_name);
										if (_obj != null)
											return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
										else
											return 0;
									}
								}.getScore(("rooms"), (entity)) + 1);
							}
							// Tier 5 exit: boss-door removal, then key removal.
							RemoveBossDoorProcedure.execute(world, x, y, z);
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt25 ? _livEnt25.m_21205_() : ItemStack.f_41583_);
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Tier 5 selector, run before the counters.
						RoomTier5SelectorProcedure.execute(world, x, y, z, entity);
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Area removal after the tier 5 selector.
						Remove3x3Procedure.execute(world, x, y, z);
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt26 ? _livEnt26.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
						&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
						&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
						&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
						|| !((entity instanceof LivingEntity _livEnt27 ? _livEnt27.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_keys"))))) {
					// Keystones without a tier tag behave like tier 1
					if ((world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
							&& ((entity instanceof LivingEntity _livEnt28 ? _livEnt28.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("roguecraft:dungeon_exit_keys"))))
							&& ((entity instanceof LivingEntity _livEnt29 ? _livEnt29.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("type") == 1)) {
						// The exit check here still needs "type" equal to 1, so an untagged
						// keystone accepts only the exit keys a keystone_1 would accept.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("roomsLvl");
							if (_so == null)
								_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("roomsLvl"), (entity)) + 1);
						}
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.m_9236_().m_6188_();
							Objective _so = _sc.m_83477_("rooms");
							if (_so == null)
								_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
							_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
								public int getScore(String _name, Entity _ent) {
									Scoreboard _sc = _ent.m_9236_().m_6188_();
									Objective _obj = _sc.m_83477_(_name);
									if (_obj != null)
										return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
									else
										return 0;
								}
							}.getScore(("rooms"), (entity)) + 1);
						}
						// Exit for an untagged keystone, ending with the boss-door removal and key
						// removal.
						RemoveBossDoorProcedure.execute(world, x, y, z);
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt30 ? _livEnt30.m_21205_() : ItemStack.f_41583_);
							_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
						}
					}
				} else {
					// Selector path for an untagged keystone, reached when a horizontal neighbour
					// is a director and the held item is in dungeon_keys.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					// An untagged keystone uses the tier 1 selector.
					RoomTier1SelectorProcedure.execute(world, x, y, z, entity);
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.m_9236_().m_6188_();
						Objective _so = _sc.m_83477_("roomsLvl");
						if (_so == null)
							_so = _sc.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
						_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
							public int getScore(String _name, Entity _ent) {
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _obj = _sc.m_83477_(_name);
								if (_obj != null)
									return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
								else
									return 0;
							}
						}.getScore(("roomsLvl"), (entity)) + 1);
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.m_9236_().m_6188_();
						Objective _so = _sc.m_83477_("rooms");
						if (_so == null)
							_so = _sc.m_83436_("rooms", ObjectiveCriteria.f_83588_, Component.m_237113_("rooms"), ObjectiveCriteria.RenderType.INTEGER);
						_sc.m_83471_(_ent.m_6302_(), _so).m_83402_(new Object() {
							public int getScore(String _name, Entity _ent) {
								Scoreboard _sc = _ent.m_9236_().m_6188_();
								Objective _obj = _sc.m_83477_(_name);
								if (_obj != null)
									return _sc.m_83471_(_ent.m_6302_(), _obj).m_83400_();
								else
									return 0;
							}
						}.getScore(("rooms"), (entity)) + 1);
					}
					// Area removal, then one key consumed, as on every selector path.
					Remove3x3Procedure.execute(world, x, y, z);
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt31 ? _livEnt31.m_21205_() : ItemStack.f_41583_);
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
				}
			} else if (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
					&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
					&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
					&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y, z - 1)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
					&& !(world.m_8055_(BlockPos.m_274561_(x + 0, y - 2, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystone_directors"))))
					&& (world.m_8055_(BlockPos.m_274561_(x + 0, y, z + 0)).m_204336_(BlockTags.create(new ResourceLocation("roguecraft:keystones"))))) {
				// Reached when the entry gate failed but the block is still a keystone, so the
				// held item lacks dungeon_keys_keys. It fires only if none of the four horizontal
				// neighbours and not the block two below is a director. Only the area removal
				// runs: no sound, no score change and no item taken. Example: clicking an isolated
				// keystone with an empty hand clears its area.
				Remove3x3Procedure.execute(world, x, y, z);
			}
		}
	}
}
