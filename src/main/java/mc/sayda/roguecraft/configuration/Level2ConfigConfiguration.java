/*
 * Declares the Forge config spec for dungeon level 2: resource ids for its room and boss room, and
 * how many of each, 5 rooms and 1 boss room by default. RoguecraftMod registers SPEC as
 * roguecraft_level2_config.toml.
 */
package mc.sayda.roguecraft.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class Level2ConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<String> ROOM;
	public static final ForgeConfigSpec.ConfigValue<String> BOSS_ROOM;
	public static final ForgeConfigSpec.ConfigValue<Double> TOTAL_ROOMS;
	public static final ForgeConfigSpec.ConfigValue<Double> TOTAL_BOSS_ROOMS;
	static {
		ROOM = BUILDER.define("room", "roguecraft:level2/room");
		BOSS_ROOM = BUILDER.define("boss_room", "roguecraft:level2/boss_room");
		TOTAL_ROOMS = BUILDER.define("total_rooms", (double) 5);
		TOTAL_BOSS_ROOMS = BUILDER.define("total_boss_rooms", (double) 1);
		SPEC = BUILDER.build();
	}
}
