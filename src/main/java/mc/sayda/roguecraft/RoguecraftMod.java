/*
 * Sets the mod up when Forge constructs it: registers this instance on the game event bus for
 * server ticks, attaches the sound, block, item and entity deferred registers to the mod event
 * bus, and registers six common TOML config files. It also runs delayed work: queueServerWork
 * stores a runnable with a tick count, and at the end of each server tick the handler counts every
 * entry down, runs those that reach zero, then removes them.
 */
package mc.sayda.roguecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import mc.sayda.roguecraft.configuration.Level1ConfigConfiguration;
import mc.sayda.roguecraft.configuration.Level2ConfigConfiguration;
import mc.sayda.roguecraft.configuration.Level3ConfigConfiguration;
import mc.sayda.roguecraft.configuration.Level4ConfigConfiguration;
import mc.sayda.roguecraft.configuration.Level5ConfigConfiguration;
import mc.sayda.roguecraft.configuration.RoguecraftConfigConfiguration;
import mc.sayda.roguecraft.init.RoguecraftModBlocks;
import mc.sayda.roguecraft.init.RoguecraftModEntities;
import mc.sayda.roguecraft.init.RoguecraftModItems;
import mc.sayda.roguecraft.init.RoguecraftModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("roguecraft")
public class RoguecraftMod {
	public static final String MODID = "roguecraft";

	public RoguecraftMod() {
		// Without this registration the @SubscribeEvent tick method below gets no server ticks, so
		// queued work would never run.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		RoguecraftModSounds.REGISTRY.register(bus);
		RoguecraftModBlocks.REGISTRY.register(bus);
		RoguecraftModItems.REGISTRY.register(bus);
		RoguecraftModEntities.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RoguecraftConfigConfiguration.SPEC, "roguecraft_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level1ConfigConfiguration.SPEC, "roguecraft_level1_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level2ConfigConfiguration.SPEC, "roguecraft_level2_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level3ConfigConfiguration.SPEC, "roguecraft_level3_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level4ConfigConfiguration.SPEC, "roguecraft_level4_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Level5ConfigConfiguration.SPEC, "roguecraft_level5_config.toml");
	}

	/**
	 * Concurrent so that entries added while the tick handler iterates do not break the loop; each
	 * entry pairs the action with the ticks still left.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * A tick of 1 runs the action at the end of the next server tick; a tick of 0 or less is
	 * decremented past zero, never equals 0, so it never runs and stays queued.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
