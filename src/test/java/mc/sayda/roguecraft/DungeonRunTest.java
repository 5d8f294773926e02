/*
 * Plays whole dungeon runs through Host, which takes text commands such as setblock, walk, give
 * and tick and writes chat output to a buffer. Each test starts a run from a portal at 0 64 0 in
 * the overworld. It then checks where the player lands, the game modes, blocks in the dungeon
 * level, the level's map variables and the "Dev" scores. The tests cover starting a run, climbing
 * through tier portals, ending a run, and keeping the old game mode across a relog and a respawn.
 */
package mc.sayda.roguecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import mc.sayda.roguecraft.network.RoguecraftModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class DungeonRunTest {
	/**
	 * Collects everything Host prints; a test resets it just before the step whose messages it
	 * counts.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Host host;

	@BeforeEach
	void start() throws Exception {
		// Each test gets a new Host, so no world, score or map variable carries over between
		// tests.
		host = new Host(new PrintStream(output, true));
	}

	/**
	 * Reads from the player's current level, which is the dungeon once a run has started.
	 */
	private String block(int x, int y, int z) {
		return ForgeRegistries.BLOCKS.getKey(host.player.f_19853_.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
	}

	/**
	 * Unlike setScore, this does not create the objective first.
	 */
	private int score(String objective) {
		return host.server.scoreboard.m_83471_("Dev", host.server.scoreboard.m_83477_(objective)).m_83400_();
	}

	/**
	 * Creates the objective if it is missing, so a value can be set before the mod has made it.
	 */
	private void setScore(String objective, int value) {
		if (host.server.scoreboard.m_83477_(objective) == null)
			host.server.scoreboard.m_83436_(objective, ObjectiveCriteria.f_83588_, Component.m_237113_(objective), ObjectiveCriteria.RenderType.INTEGER);
		host.server.scoreboard.m_83471_("Dev", host.server.scoreboard.m_83477_(objective)).m_83402_(value);
	}

	private RoguecraftModVariables.MapVariables mapVariables() {
		return RoguecraftModVariables.MapVariables.get(host.player.f_19853_);
	}

	/**
	 * Compares the coordinates as one string, so the doubles print with a decimal point:
	 * assertAt(1, 120, 1) expects "1.0 120.0 1.0" on both sides.
	 */
	private void assertAt(double x, double y, double z, ServerPlayer player) {
		assertEquals("roguecraft:dungeonrun", player.f_19853_.m_46472_().m_135782_().toString());
		assertEquals(x + " " + y + " " + z, player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
	}

	private void startRun() {
		host.run("setblock 0 64 0 roguecraft:dungeonrun_portal");
		host.run("walk 0 64 0");
	}

	@Test
	void theRunItemPlacesThePortalOnlyInAnAirBlock() {
		host.run("give @s roguecraft:dungeonrun");
		host.run("useon 0 63 0 up");
		assertEquals("roguecraft:dungeonrun_portal", block(0, 64, 0));
		host.run("setblock 5 64 0 roguecraft:keystone");
		host.run("useon 5 63 0 up");
		assertEquals("roguecraft:keystone", block(5, 64, 0));
	}

	@Test
	void thePortalStartsARunOnFloorOne() {
		host.run("gamemode creative");
		host.run("give @s roguecraft:dungeon_key 3");
		startRun();
		assertAt(1, 120, 1, host.player);
		assertEquals(GameType.ADVENTURE, host.player.f_8941_.m_9290_());
		// Creative has id 1, so prevGM holds the mode the player had before being put in
		// adventure.
		assertEquals(1, host.player.getCapability(RoguecraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).prevGM);
		assertEquals("roguecraft:room_active", block(1, 117, 1));
		assertEquals("roguecraft:dungeon_key_block", block(8, 120, 6));
		assertEquals("roguecraft:dungeon_key_block", block(5, 120, -6));
		assertEquals(1, mapVariables().level);
		assertTrue(Arrays.stream(host.player.m_150109_().items).allMatch(ItemStack::m_41619_));
	}

	@Test
	void tierPortalsLeadToTheNextFloorOnceAndHurtAnythingButPlayers() {
		startRun();
		for (int tier = 1; tier <= 4; tier++) {
			// Each floor starts 1000 blocks further along both x and z. For tier 2, the portal
			// goes at 1003 and the player should land at 2001, 120, 2001, with level 3 and temp
			// 2000.
			int origin = 1000 * (tier - 1);
			host.run("setblock " + (origin + 3) + " 120 " + (origin + 3) + " roguecraft:dungeon_portal_tier_" + tier);
			host.run("walk " + (origin + 3) + " 120 " + (origin + 3));
			assertAt(1000 * tier + 1, 120, 1000 * tier + 1, host.player);
			assertEquals("roguecraft:room_active", block(1000 * tier + 1, 117, 1000 * tier + 1));
			assertEquals(tier + 1, mapVariables().level);
			assertEquals(1000 * tier, mapVariables().temp);
		}
		ServerLevel dungeon = (ServerLevel) host.player.f_19853_;
		BlockPos portal = new BlockPos(3003, 120, 3003);
		BlockState state = dungeon.m_8055_(portal);
		// Clears the marker under floor 5's arrival point, so a second use of the tier 4 portal
		// would show whether it rebuilt the floor.
		dungeon.m_7731_(new BlockPos(4001, 117, 4001), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).m_49966_(), 3);
		ServerPlayer second = host.join("Alex");
		second.m_8999_(dungeon, 3003, 120, 3003, 0, 0);
		// Calls the portal's entity-inside handler directly for the new player.
		state.m_60734_().m_7892_(state, dungeon, portal, second);
		assertAt(4001, 120, 4001, second);
		// The second player still arrives, but the marker is not placed again and the level stays
		// at 5.
		assertEquals("minecraft:air", block(4001, 117, 4001));
		assertEquals(5, mapVariables().level);
		ItemEntity item = new ItemEntity(dungeon, 3003, 120, 3003, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("roguecraft:needle"))));
		state.m_60734_().m_7892_(state, dungeon, portal, item);
		// A dropped item starts with 5 health, so 4 means the portal hurt it by one point.
		assertEquals(4, item.health);
	}

	@Test
	void theLastPortalEndsTheRunOnceAndSettlesTheScores() {
		host.run("gamemode creative");
		// Two runs in one world: the first sets a best of 3 up from 0; the second, with 1 room,
		// keeps the best at 3 and raises runs to 2.
		for (int rooms : new int[] { 3, 1 }) {
			startRun();
			setScore("rooms", rooms);
			output.reset();
			host.run("setblock 5 120 5 roguecraft:dungeon_portal_tier_5");
			host.run("walk 5 120 5");
			// Walking in a second time must not end the run again, which the single "Stopping the
			// Dungeon" count below checks.
			host.run("walk 5 120 5");
			assertEquals(1, output.toString().split("Stopping the Dungeon").length - 1);
			assertTrue(output.toString().contains("You opened " + rooms + " room(s) this run! (PB: " + (rooms == 3 ? 0 : 3) + ")"));
			assertEquals(0, mapVariables().level);
			assertEquals(rooms == 3 ? 1 : 2, mapVariables().runs);
			// The old game mode comes back on the 20th tick after the end, not the 19th.
			host.run("tick 19");
			assertEquals(GameType.ADVENTURE, host.player.f_8941_.m_9290_());
			host.run("tick");
			assertEquals(GameType.CREATIVE, host.player.f_8941_.m_9290_());
			assertEquals("minecraft:overworld 0.0 64.0 0.0", host.player.f_19853_.m_46472_().m_135782_() + " " + host.player.m_20185_() + " " + host.player.m_20186_() + " " + host.player.m_20189_());
			assertEquals(0, score("rooms"));
			assertEquals(0, score("roomsLvl"));
			assertEquals(3, score("roomsPB"));
		}
	}

	@Test
	void theOldGameModeOutlastsALeaveAndADeathDuringTheRun() {
		host.run("gamemode creative");
		startRun();
		// Rejoining keeps the player on floor one. Even after a respawn, ending the run still
		// restores creative.
		host.run("relog");
		assertAt(1, 120, 1, host.player);
		host.run("respawn");
		host.run("setblock 5 64 5 roguecraft:dungeon_portal_tier_5");
		host.run("walk 5 64 5");
		host.run("tick 20");
		assertEquals(GameType.CREATIVE, host.player.f_8941_.m_9290_());
	}
}
