/*
 * Declares the mod-wide Forge config spec, which RoguecraftMod registers as
 * roguecraft_config.toml, with three number settings: floor_spacing (default 1000),
 * boss_room_blocker (5) and force_boss_room (10).
 */
package mc.sayda.roguecraft.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class RoguecraftConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> FLOOR_SPACING;
	public static final ForgeConfigSpec.ConfigValue<Double> BOSS_ROOM_BLOCKER;
	public static final ForgeConfigSpec.ConfigValue<Double> FORCE_BOSS_ROOM;
	static {
		FLOOR_SPACING = BUILDER.define("floor_spacing", (double) 1000);
		BOSS_ROOM_BLOCKER = BUILDER.define("boss_room_blocker", (double) 5);
		FORCE_BOSS_ROOM = BUILDER.define("force_boss_room", (double) 10);
		SPEC = BUILDER.build();
	}
}
