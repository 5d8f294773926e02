// Stand-in for Forge 45's ModLoadingContext (not the real class): registering a config spec loads it with its defaults.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	public final Map<String, ModConfig.Type> configs = new LinkedHashMap<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		spec.loaded = true;
		configs.put(fileName, type);
	}
}
