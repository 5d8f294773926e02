// Stand-in for the host (a Minecraft 1.19.4 client with its integrated server, and Forge 45; not the real game): loads the mod as Forge does,
// starts a server with the player Dev, and takes one player action a line from standard input (also leaving and joining again, and dying).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	private static final StringBuilder LOAD_REPORT = new StringBuilder();
	private static Path root;
	public final MinecraftServer server;
	public ServerPlayer player;
	private final PrintStream out;

	public static void main(String[] args) throws Exception {
		Host host = new Host(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			host.run(line);
	}

	public Host(PrintStream out) throws Exception {
		this.out = out;
		synchronized (LOAD_REPORT) {
			if (root == null) {
				load();
				out.print(LOAD_REPORT);
			}
		}
		server = new MinecraftServer(out);
		// Only the overworld and one level per dimension file under the mod's data exist here; the
		// game also makes the nether and the end.
		server.levels.put(Level.f_46428_, new ServerLevel(server, Level.f_46428_));
		try (Stream<Path> files = Files.walk(root.resolve("data"))) {
			for (Path file : files.filter(f -> f.getParent().getFileName().toString().equals("dimension") && f.toString().endsWith(".json")).toList()) {
				ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_,
						new ResourceLocation(file.getParent().getParent().getFileName().toString(), file.getFileName().toString().replace(".json", "")));
				server.levels.put(dimension, new ServerLevel(server, dimension));
			}
		}
		out.println("server started with levels " + server.levels.keySet().stream().map(k -> k.m_135782_().toString()).collect(Collectors.joining(", ")));
		player = join("Dev");
	}

	public static String loadReport() {
		return LOAD_REPORT.toString();
	}

	public static String resource(String path) {
		try (InputStream in = Host.class.getClassLoader().getResourceAsStream(path)) {
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void load() throws Exception {
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(resource("META-INF/mods.toml"));
		modId.find();
		root = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, Host.class.getClassLoader()));
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			// The annotation's dist list is ignored, so every subscriber registers; Forge skips
			// those whose dists leave out the running side.
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1))) {
				LOAD_REPORT.append("mod ").append(modId.group(1)).append(": ").append(c.getName()).append('\n');
				c.getConstructor().newInstance();
			}
		ModLoadingContext.get().configs.forEach((file, type) -> LOAD_REPORT.append("config ").append(type).append(' ').append(file).append('\n'));
		LOAD_REPORT.append("vanilla block ").append(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_)).append('\n');
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) {
			modBus.post(new RegisterEvent(registry));
			List<String> ids = registry.getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft")).map(Object::toString).toList();
			LOAD_REPORT.append("registry ").append(registry.name).append(" (").append(ids.size()).append("): ").append(String.join(" ", ids)).append('\n');
		}
		// Client setup follows registration directly, with no common setup event, which Forge
		// posts first.
		modBus.post(new FMLClientSetupEvent());
		ItemProperties.PROPERTIES.forEach((item, properties) -> LOAD_REPORT.append("item properties ").append(ForgeRegistries.ITEMS.getKey(item)).append(": ")
				.append(properties.keySet().stream().map(Object::toString).collect(Collectors.joining(" "))).append('\n'));
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		renderers.renderers.forEach((type, provider) -> LOAD_REPORT.append("renderer ").append(ForgeRegistries.ENTITY_TYPES.getKey(type)).append(": ")
				.append(provider.m_174009_(new EntityRendererProvider.Context()).getClass().getSimpleName()).append('\n'));
		for (CreativeModeTab tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256869_)) {
			CreativeModeTabEvent.BuildContents contents = new CreativeModeTabEvent.BuildContents(tab);
			modBus.post(contents);
			LOAD_REPORT.append("tab ").append(tab.name).append(": ")
					.append(contents.entries.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey((Item) item))).collect(Collectors.joining(" "))).append('\n');
		}
	}

	public ServerPlayer join(String name) {
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		ServerPlayer joined = new ServerPlayer(server, overworld, name);
		// New players always start at 0 64 0 here, where the game places them at the world spawn.
		joined.m_6021_(0, 64, 0);
		overworld.m_7967_(joined);
		server.players.add(joined);
		out.println(name + " joined " + Level.f_46428_.m_135782_() + " at 0 64 0");
		return joined;
	}

	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		ServerLevel level = (ServerLevel) player.f_19853_;
		Inventory inventory = player.m_150109_();
		ItemStack hand = player.m_21205_();
		try {
			switch (a[0]) {
				case "" -> {
				}
				case "use" -> {
					BlockPos pos = pos(a);
					BlockState state = level.m_8055_(pos);
					// When the block passes, the held item is not tried on it afterwards, unlike
					// the game.
					if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos)))
						out.println("use: canceled");
					else
						out.println("use: " + state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(center(pos), Direction.UP, pos, false)));
				}
				// No right-click item event is posted first, unlike Forge.
				case "useitem" -> out.println("useitem: " + hand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND));
				// No right-click block event is posted and the clicked block is never asked first,
				// unlike the game.
				case "useon" -> {
					BlockPos pos = pos(a);
					BlockHitResult hit = new BlockHitResult(center(pos), Direction.valueOf(a[4].toUpperCase(Locale.ROOT)), pos, false);
					out.println("useon: " + hand.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)));
				}
				case "eat" -> {
					ItemStack result = hand.m_41720_().m_5922_(hand, level, player);
					if (result != hand)
						inventory.items[inventory.selected] = result;
					out.println("eat: food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_());
				}
				case "walk" -> {
					BlockPos pos = pos(a);
					player.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
					BlockState state = level.m_8055_(pos);
					state.m_60734_().m_7892_(state, level, pos, player);
					out.println("walk: now in " + player.f_19853_.m_46472_().m_135782_() + " at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
				}
				case "select" -> inventory.selected = Integer.parseInt(a[1]);
				case "tick" -> {
					// Each tick only posts the two server tick events; the game also ticks its
					// levels, entities and players in between.
					for (int i = 0; i < (a.length > 1 ? Integer.parseInt(a[1]) : 1); i++) {
						MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
						MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
					}
				}
				case "relog", "respawn" -> {
					ServerPlayer back = new ServerPlayer(server, level, player.m_6302_());
					back.m_143403_(player.f_8941_.m_9290_());
					// A relog posts no login or logout events, unlike Forge, and carries over only
					// capabilities, position, inventory and game mode, where the game reloads all
					// saved player data.
					if (a[0].equals("relog")) {
						back.deserializeCaps(player.serializeCaps());
						back.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
						System.arraycopy(inventory.items, 0, back.m_150109_().items, 0, inventory.items.length);
						level.m_7967_(back);
						player.m_146870_();
					} else {
						// Death always drops every stack with no keepInventory check, and respawn
						// is always at 0 64 0 in the overworld, not at a bed or the world spawn.
						for (ItemStack stack : inventory.items)
							if (!stack.m_41619_())
								level.m_7967_(new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
						player.m_146870_();
						back.m_6021_(0, 64, 0);
						server.m_129880_(Level.f_46428_).m_7967_(back);
						MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(back, player));
					}
					server.players.set(server.players.indexOf(player), back);
					player = back;
					out.println(a[0] + ": " + player.m_6302_() + " now in " + player.f_19853_.m_46472_().m_135782_() + " at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
				}
				case "status" -> status();
				case "block" -> out.println("block " + pos(a) + ": " + ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos(a)).m_60734_()));
				default -> server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()), Vec2.f_82462_, level, 4,
						player.m_6302_(), Component.m_237113_(player.m_6302_()), server, player), line);
			}
		} catch (RuntimeException e) {
			out.println(a[0] + ": error: " + e);
		}
	}

	private void status() {
		out.println(player.m_6302_() + " in " + player.f_19853_.m_46472_().m_135782_() + " at " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + ", "
				+ player.f_8941_.m_9290_().name().toLowerCase(Locale.ROOT) + ", food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_() + ", health " + player.m_21223_());
		Inventory inventory = player.m_150109_();
		for (int i = 0; i < inventory.items.length; i++)
			if (!inventory.items[i].m_41619_())
				out.println("slot " + i + (i == inventory.selected ? " (hand)" : "") + ": " + describe(inventory.items[i]));
		player.f_19853_.m_6188_().m_83483_(player.m_6302_()).forEach((objective, score) -> out.println("score " + objective.m_83320_() + " = " + score.m_83400_()));
		for (ServerLevel level : server.levels.values())
			level.m_8895_().cache.forEach((name, data) -> out.println("saved " + name + " " + data.m_7176_(new CompoundTag()) + (data.m_77764_() ? " (dirty)" : "")));
		for (Entity entity : player.f_19853_.entities)
			if (entity != player)
				out.println("entity " + entity.m_19879_() + " " + entity.getClass().getSimpleName() + " at " + entity.m_20185_() + " " + entity.m_20186_() + " " + entity.m_20189_() + ", motion "
						+ entity.m_20184_() + (entity instanceof ItemEntity item ? ", health " + item.health + ", item " + describe(item.m_32055_()) : ""));
	}

	private String describe(ItemStack stack) {
		StringBuilder text = new StringBuilder(stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " \"" + stack.m_41786_() + "\"");
		if (stack.m_41783_() != null)
			text.append(' ').append(stack.m_41783_());
		ItemProperties.PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).forEach((name, property) -> text.append(' ').append(name).append('=').append(property.m_142187_(stack, null, player, 0)));
		return text.toString();
	}

	private static BlockPos pos(String[] a) {
		return BlockPos.m_274561_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
	}

	private static Vec3 center(BlockPos pos) {
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
	}
}
