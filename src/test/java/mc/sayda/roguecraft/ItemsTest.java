/*
 * Checks the mod's items through Host commands, on a fresh world per test with output thrown away.
 * Showcase blocks drop their item and turn to air, fragments combine into a key, foods refill
 * hunger, and thrown needles fly and are used up. The item property readers report the stack's
 * state or type tag.
 */
package mc.sayda.roguecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mc.sayda.roguecraft.entity.ThrowableNeedleEntity;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class ItemsTest {
	private Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(new PrintStream(OutputStream.nullOutputStream()));
	}

	private static ItemStack stack(String id) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("roguecraft", id)));
	}

	/**
	 * Lists each non-empty slot as its count, item path and tag when there is one, e.g. "1 burrito
	 * {state:1.0d}".
	 */
	private List<String> inventory() {
		return Arrays.stream(host.player.m_150109_().items).filter(stack -> !stack.m_41619_())
				.map(stack -> stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_() + (stack.m_41783_() == null ? "" : " " + stack.m_41783_())).toList();
	}

	/**
	 * Places the block at 3 64 3, uses it, and takes the newest entity as the drop. Returns the
	 * item path, the hover name and the tag if there is one.
	 */
	private String pickUp(String block) {
		host.run("setblock 3 64 3 roguecraft:" + block);
		host.run("use 3 64 3");
		assertEquals(Blocks.f_50016_, host.player.f_19853_.m_8055_(new BlockPos(3, 64, 3)).m_60734_());
		ItemEntity dropped = (ItemEntity) host.player.f_19853_.entities.get(host.player.f_19853_.entities.size() - 1);
		// The drop sits at the block's corner coordinates, not at its centre.
		assertEquals("3.0 64.0 3.0", dropped.m_20185_() + " " + dropped.m_20186_() + " " + dropped.m_20189_());
		ItemStack item = dropped.m_32055_();
		return ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_() + " " + item.m_41786_() + (item.m_41783_() == null ? "" : " " + item.m_41783_());
	}

	@Test
	void showcaseBlocksDropTheirItemAndVanish() {
		assertEquals("health_apple roguecraft:health_apple", pickUp("health_apple_block"));
		assertEquals("burrito roguecraft:burrito", pickUp("burrito_block"));
		String[] needles = { "Strength", "Health", "Food", "Speed" };
		// needle_n_block drops a needle whose state is n and whose name comes from the list; for
		// example, needle_2_block gives a Health Needle with {state:2.0d}.
		for (int state = 1; state <= 4; state++)
			assertEquals("needle " + needles[state - 1] + " Needle {state:" + state + ".0d}", pickUp("needle_" + state + "_block"));
	}

	@Test
	void theKeyBlockDropsADungeonKeyAndVanishes() {
		assertEquals("dungeon_key roguecraft:dungeon_key", pickUp("dungeon_key_block"));
	}

	@Test
	void twoFragmentsMakeAKeyAndOneDoesNothing() {
		// With three fragments, one use turns two into a key; the second use, with a single
		// fragment left, changes nothing.
		host.run("give @s roguecraft:dungeon_key_fragment 3");
		host.run("useitem");
		assertEquals(List.of("1 dungeon_key_fragment", "1 dungeon_key"), inventory());
		host.run("useitem");
		assertEquals(List.of("1 dungeon_key_fragment", "1 dungeon_key"), inventory());
	}

	@Test
	void aWholeBurritoLeavesAHalfOneAndTheAppleFeeds() {
		host.player.m_36324_().m_38705_(2);
		host.run("give @s roguecraft:burrito");
		host.run("eat");
		// Starting from food level 2, the whole burrito adds 10 and leaves a half with state 1.
		// The half then adds 8 to reach 20, and the apple adds 4.
		assertEquals(12, host.player.m_36324_().m_38702_());
		assertEquals(List.of("1 burrito {state:1.0d}"), inventory());
		host.run("eat");
		assertEquals(20, host.player.m_36324_().m_38702_());
		assertEquals(List.of(), inventory());
		host.player.m_36324_().m_38705_(2);
		host.run("give @s roguecraft:health_apple");
		host.run("eat");
		assertEquals(6, host.player.m_36324_().m_38702_());
		List<Component> tooltip = new ArrayList<>();
		// The burrito's tooltip is built with no flag and must end in "(Dungeon)".
		stack("burrito").m_41720_().m_7373_(stack("burrito"), host.player.f_19853_, tooltip, null);
		assertTrue(tooltip.get(tooltip.size() - 1).toString().endsWith("(Dungeon)"));
	}

	@Test
	void aThrownNeedleFliesAlongTheLookAndIsUsedUpOutsideCreative() {
		host.run("give @s roguecraft:throwable_needle 2");
		host.run("useitem");
		// The first throw adds one entity, the needle at index 1. Its x velocity should be twice
		// the look vector's x, within 0.1.
		ThrowableNeedleEntity needle = (ThrowableNeedleEntity) host.player.f_19853_.entities.get(1);
		assertEquals(host.player.m_20154_().f_82481_ * 2, needle.m_20184_().f_82481_, 0.1);
		assertEquals(List.of("1 throwable_needle"), inventory());
		host.run("gamemode creative");
		// In creative the throw still spawns an entity, the third, but the stack stays at 1.
		host.run("useitem");
		assertEquals(3, host.player.f_19853_.entities.size());
		assertEquals(List.of("1 throwable_needle"), inventory());
	}

	@Test
	void itemPropertiesReadTheStateAndTheType() {
		String[][] properties = { { "burrito", "burrito_state", "state" }, { "needle", "needle_state", "state" }, { "dungeon_key", "dungeon_key_type", "type" },
				{ "dungeon_exit_key", "dungeon_exit_key_type", "type" }, { "dungeon_key_fragment", "dungeon_key_fragment_type", "type" } };
		for (String[] property : properties) {
			ItemStack stack = stack(property[0]);
			// Writes 3 under the property's tag key; each reader must give back 3f.
			stack.m_41784_().m_128347_(property[2], 3);
			assertEquals(3f, ItemProperties.PROPERTIES.get(stack.m_41720_()).get(new ResourceLocation("roguecraft", property[1])).m_142187_(stack, null, host.player, 0));
		}
	}
}
