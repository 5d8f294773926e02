// Stand-in for Minecraft 1.19.4's Commands (not the real class): the vanilla commands used here (setblock, give, clear, gamemode, function); "~" is relative to the source.
package net.minecraft.commands;

import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private static final Pattern ITEM = Pattern.compile("([^{]+)(?:\\{(.*)\\})?");

	public int m_230957_(CommandSourceStack source, String command) {
		try {
			int result = perform(source, command.trim().split("\\s+"));
			if (!source.silent)
				source.server.out.println(command.trim() + " -> " + result);
			return result;
		} catch (RuntimeException e) {
			source.server.out.println(command.trim() + " -> error: " + e.getMessage());
			return 0;
		}
	}

	private int perform(CommandSourceStack s, String[] a) {
		switch (a[0]) {
			case "setblock": {
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4]));
				if (block == null)
					throw new IllegalArgumentException("unknown block " + a[4]);
				s.level.m_7731_(BlockPos.m_274561_(coord(a[1], s.position.f_82479_), coord(a[2], s.position.f_82480_), coord(a[3], s.position.f_82481_)), block.m_49966_(), 3);
				return 1;
			}
			case "give": {
				Matcher m = ITEM.matcher(a[2]);
				Item item = m.matches() ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(m.group(1))) : null;
				if (item == null)
					throw new IllegalArgumentException("unknown item " + a[2]);
				int count = a.length > 3 ? Integer.parseInt(a[3]) : 1;
				for (ServerPlayer player : targets(s, a[1])) {
					ItemStack stack = new ItemStack(item, count);
					if (m.group(2) != null)
						for (String entry : m.group(2).split(",")) {
							String[] kv = entry.split(":");
							// Every tag value is stored as a number here, with a trailing letter
							// dropped, while Minecraft parses the braces as full NBT.
							stack.m_41784_().m_128347_(kv[0].trim(), Double.parseDouble(kv[1].trim().replaceAll("[a-zA-Z]$", "")));
						}
					ItemHandlerHelper.giveItemToPlayer(player, stack);
				}
				// Returns the item count here, while Minecraft's give returns the number of target
				// players.
				return count;
			}
			case "clear": {
				Predicate<ItemStack> filter = stack -> true;
				if (a.length > 2 && a[2].startsWith("#")) {
					TagKey<Item> tag = ItemTags.create(new ResourceLocation(a[2].substring(1)));
					filter = stack -> stack.m_204117_(tag);
				} else if (a.length > 2) {
					Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[2]));
					filter = stack -> stack.m_41720_() == item;
				}
				int count = 0;
				for (ServerPlayer player : targets(s, a.length > 1 ? a[1] : "@s"))
					count += player.m_150109_().m_36022_(filter, -1, player.f_36095_.m_39730_());
				return count;
			}
			case "gamemode": {
				GameType mode = GameType.valueOf(a[1].toUpperCase(Locale.ROOT));
				List<ServerPlayer> players = targets(s, a.length > 2 ? a[2] : "@s");
				players.forEach(player -> player.m_143403_(mode));
				return players.size();
			}
			case "function": {
				CommandFunction function = s.server.m_129890_().m_136118_(new ResourceLocation(a[1]))
						.orElseThrow(() -> new IllegalArgumentException("unknown function " + a[1]));
				return s.server.m_129890_().m_136112_(function, s);
			}
			default:
				throw new IllegalArgumentException("unknown command " + a[0]);
		}
	}

	private static double coord(String arg, double origin) {
		// Only ~ is handled here; Minecraft also accepts ^ local coordinates.
		return arg.startsWith("~") ? origin + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0) : Double.parseDouble(arg);
	}

	private static List<ServerPlayer> targets(CommandSourceStack s, String selector) {
		if (selector.equals("@s"))
			return s.entity instanceof ServerPlayer player ? List.of(player) : List.of();
		// Any selector starting with @ other than @s matches all players here; in Minecraft @p, @r
		// and filters narrow that.
		return s.server.players.stream().filter(player -> selector.startsWith("@") || player.m_6302_().equals(selector)).toList();
	}
}
