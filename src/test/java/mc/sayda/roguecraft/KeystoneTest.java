/*
 * Checks how keystones open rooms inside a dungeon run, which setup enters through the portal at 0
 * 64 0. Using a keystone with a key, beside a keystone director, builds a room of the keystone's
 * tier and raises the rooms scores. An exit key of the matching type clears the boss door, and
 * with no director an empty hand opens the keystone only in the dungeon.
 */
package mc.sayda.roguecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class KeystoneTest {
	/**
	 * Each row pairs a keystone with the eroded block of its tier; row tier-1 serves that tier.
	 */
	private static final String[][] TIERS = { { "keystone", "eroded_stone_bricks" }, { "keystone_sandstone", "eroded_sandstone" },
			{ "keystone_prismarine_bricks", "eroded_prismarine_bricks" }, { "keystone_mossy", "eroded_mossy_stonebricks" },
			{ "keystone_polished_blackstone", "eroded_polished_blackstone_bricks" } };
	private Host host;

	@BeforeEach
	void startRun() throws Exception {
		host = new Host(new PrintStream(OutputStream.nullOutputStream()));
		host.run("setblock 0 64 0 roguecraft:dungeonrun_portal");
		host.run("walk 0 64 0");
	}

	private String block(int x, int y, int z) {
		return ForgeRegistries.BLOCKS.getKey(host.player.f_19853_.m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
	}

	private int score(String objective) {
		Objective found = host.server.scoreboard.m_83477_(objective);
		// A missing objective reads as 0.
		return found == null ? 0 : host.server.scoreboard.m_83471_("Dev", found).m_83400_();
	}

	private int held() {
		return host.player.m_21205_().m_41619_() ? 0 : host.player.m_21205_().m_41613_();
	}

	@Test
	void aKeyBesideADirectorOpensARoomOfTheKeystonesTier() {
		for (int tier = 1; tier <= 5; tier++) {
			// Each tier gets its own spot, 100 blocks apart. The expected room marker at x+9, 116,
			// 50 is nine blocks east of and four below the keystone at y 120, e.g. 409, 116, 50
			// for tier 4.
			int x = 100 * tier;
			host.run("setblock " + x + " 120 50 roguecraft:" + TIERS[tier - 1][0]);
			host.run("setblock " + x + " 120 51 roguecraft:keystone_director");
			host.run("setblock " + (x + 1) + " 120 50 roguecraft:" + TIERS[tier - 1][1]);
			host.run("setblock " + x + " 121 49 roguecraft:" + TIERS[tier - 1][1]);
			host.run("give @s roguecraft:dungeon_key 2");
			host.run("use " + x + " 120 50");
			assertEquals("roguecraft:room_active", block(x + 9, 116, 50), TIERS[tier - 1][0]);
			// The scores are never reset inside the loop, so after tier n both counters read n.
			assertEquals(tier, score("rooms"));
			assertEquals(tier, score("roomsLvl"));
			assertEquals(1, held());
			assertEquals("minecraft:air", block(x, 120, 50));
			assertEquals("minecraft:air", block(x, 121, 49));
			assertEquals(tier == 1 ? "roguecraft:dungeon_loot" : "minecraft:air", block(x, 122, 50));
			// Clears the leftover key so the next tier again starts with two.
			host.run("clear @s");
		}
	}

	@Test
	void fromTheForcedLevelOnTheBossRoomIsChosen() {
		// A roomsLvl of 10 makes the boss room the pick for the tier 1 keystone. Here that leaves
		// an iron_axe_wall above the keystone and raises roomsLvl to 11.
		Objective roomsLvl = host.server.scoreboard.m_83436_("roomsLvl", ObjectiveCriteria.f_83588_, Component.m_237113_("roomsLvl"), ObjectiveCriteria.RenderType.INTEGER);
		host.server.scoreboard.m_83471_("Dev", roomsLvl).m_83402_(10);
		host.run("setblock 100 120 50 roguecraft:keystone");
		host.run("setblock 100 120 51 roguecraft:keystone_director");
		host.run("setblock 101 120 50 roguecraft:eroded_stone_bricks");
		host.run("give @s roguecraft:dungeon_key");
		host.run("use 100 120 50");
		assertEquals("roguecraft:iron_axe_wall", block(100, 122, 50));
		assertEquals(11, score("roomsLvl"));
	}

	@Test
	void anExitKeyOfTheKeystonesTierOpensTheBossDoor() {
		host.run("setblock 100 120 50 roguecraft:keystone_mossy");
		host.run("setblock 100 118 50 roguecraft:keystone_director");
		host.run("setblock 100 122 52 roguecraft:eroded_mossy_stonebricks");
		// Type 3 does not match the mossy keystone, so nothing happens and the key stays. Type 4
		// matches and clears the keystone, the director two blocks below, and the brick at 100 122
		// 52.
		host.run("give @s roguecraft:dungeon_exit_key{type:3}");
		host.run("use 100 120 50");
		assertEquals("roguecraft:keystone_mossy", block(100, 120, 50));
		assertEquals(1, held());
		host.run("clear @s");
		host.run("give @s roguecraft:dungeon_exit_key{type:4}");
		host.run("use 100 120 50");
		assertEquals("minecraft:air", block(100, 120, 50));
		assertEquals("minecraft:air", block(100, 118, 50));
		assertEquals("minecraft:air", block(100, 122, 52));
		assertEquals(0, held());
		assertEquals(1, score("rooms"));
	}

	@Test
	void aKeystoneWithNoDirectorOpensEmptyHandedOnlyInTheDungeon() {
		host.run("setblock 100 120 50 roguecraft:keystone");
		host.run("setblock 99 120 50 roguecraft:eroded_stone_bricks");
		host.run("setblock 101 121 50 roguecraft:eroded_stone_bricks");
		host.run("setblock 101 120 50 roguecraft:eroded_stone_bricks");
		host.run("setblock 100 120 51 roguecraft:eroded_stone_bricks");
		// With an empty hand and no director, the keystone and the brick above its east side go,
		// while the brick at 100 120 51 stays.
		host.run("use 100 120 50");
		assertEquals("minecraft:air", block(100, 120, 50));
		assertEquals("minecraft:air", block(101, 121, 50));
		assertEquals("roguecraft:eroded_stone_bricks", block(100, 120, 51));
		// Once the player is moved to the overworld, the same use leaves the keystone in place.
		host.player.m_8999_(host.server.m_129880_(Level.f_46428_), 0, 64, 0, 0, 0);
		host.run("setblock 100 120 50 roguecraft:keystone");
		host.run("use 100 120 50");
		assertEquals("roguecraft:keystone", block(100, 120, 50));
	}
}
