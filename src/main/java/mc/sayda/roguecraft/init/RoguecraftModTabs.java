/*
 * Adds mod items to existing vanilla creative tabs. The contents event fires once per tab, and
 * each check compares that tab by identity against a CreativeModeTabs constant, so the items go
 * only into the matching tab.
 */
package mc.sayda.roguecraft.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RoguecraftModTabs {
	@SubscribeEvent
	public static void buildTabContentsVanilla(CreativeModeTabEvent.BuildContents tabData) {
		if (tabData.getTab() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(RoguecraftModItems.THROWABLE_NEEDLE.get());
		}
		// The four dungeon items share one tab and are passed to m_246326_ in this order.
		if (tabData.getTab() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(RoguecraftModItems.DUNGEONRUN.get());
			tabData.m_246326_(RoguecraftModItems.DUNGEON_KEY.get());
			tabData.m_246326_(RoguecraftModItems.DUNGEON_EXIT_KEY.get());
			tabData.m_246326_(RoguecraftModItems.DUNGEON_KEY_FRAGMENT.get());
		}
	}
}
