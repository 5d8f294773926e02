// Stand-in for Forge 45's ForgeConfigSpec (not the real class): values hold their defaults and answer once the spec is registered.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
	public boolean loaded;

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(defaultValue);
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec();
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final T defaultValue;
		private ForgeConfigSpec spec;

		ConfigValue(T defaultValue) {
			this.defaultValue = defaultValue;
		}

		@Override
		public T get() {
			if (spec == null || !spec.loaded)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			// Always returns the default, where Forge returns the value read from the loaded
			// config file.
			return defaultValue;
		}
	}
}
