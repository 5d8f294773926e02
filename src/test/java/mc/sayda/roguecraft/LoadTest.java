/*
 * Builds the host with its output thrown away, then checks its load report for the mod's main
 * class, the registry lines, the two creative tab lines, the five item property lines and the
 * needle's renderer. It also requires an item for every roguecraft block but dungeonrun_portal,
 * and reads one config value once loading is done.
 */
package mc.sayda.roguecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class LoadTest {
	@Test
	void theHostLoadsAndRegistersTheModsContent() throws Exception {
		// The instance is not kept; the report is read afterwards through the static loadReport.
		new Host(new PrintStream(OutputStream.nullOutputStream()));
		String report = Host.loadReport();
		assertTrue(report.contains("mod roguecraft: mc.sayda.roguecraft.RoguecraftMod"));
		// For blocks and items only the header with its count is matched, so their entries go
		// unchecked.
		assertTrue(report.contains("registry block (28): "));
		assertTrue(report.contains("registry item (36): "));
		// The trailing newline makes this the whole list, not just a prefix of a longer one.
		assertTrue(report.contains("registry sound_event (2): roguecraft:hymn_to_the_gods roguecraft:hymn_to_the_gods2\n"));
		assertTrue(report.contains("registry entity_type (1): roguecraft:throwable_needle\n"));
		// The expected flag is false only for dungeonrun_portal, so that block must have no item,
		// and every other roguecraft block must have one with the same id.
		for (ResourceLocation block : ForgeRegistries.BLOCKS.getKeys())
			if (block.m_135827_().equals("roguecraft"))
				assertEquals(!block.m_135815_().equals("dungeonrun_portal"), ForgeRegistries.ITEMS.getValue(block) != null, block.toString());
		assertTrue(report.contains("tab combat: roguecraft:throwable_needle\n"));
		assertTrue(report.contains("tab tools_and_utilities: roguecraft:dungeonrun roguecraft:dungeon_key roguecraft:dungeon_exit_key roguecraft:dungeon_key_fragment\n"));
		for (String property : new String[] { "burrito: roguecraft:burrito_state", "dungeon_key: roguecraft:dungeon_key_type", "dungeon_exit_key: roguecraft:dungeon_exit_key_type",
				"dungeon_key_fragment: roguecraft:dungeon_key_fragment_type", "needle: roguecraft:needle_state" })
			assertTrue(report.contains("item properties roguecraft:" + property + "\n"), property);
		assertTrue(report.contains("renderer roguecraft:throwable_needle: ThrownItemRenderer\n"));
		assertEquals(1000.0, RoguecraftConfigConfiguration.FLOOR_SPACING.get());
	}
}
