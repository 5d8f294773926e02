/*
 * Declares the mod's items in one DeferredRegister. It holds nine standalone items built from
 * their own classes, plus a plain BlockItem for each of 27 blocks from RoguecraftModBlocks,
 * created through the block helper. Reading RoguecraftModBlocks fields during static
 * initialization loads that class first. On client setup, clientLoad attaches item property
 * functions to five items. Each function reads a float from a procedure given the rendered stack,
 * so item models can switch on that value. The subscriber annotation limits clientLoad to the
 * client.
 */
package mc.sayda.roguecraft.init;

import mc.sayda.roguecraft.item.BurritoItem;
import mc.sayda.roguecraft.item.DungeonExitKeyItem;
import mc.sayda.roguecraft.item.DungeonIronAxeItem;
import mc.sayda.roguecraft.item.DungeonKeyFragmentItem;
import mc.sayda.roguecraft.item.DungeonKeyItem;
import mc.sayda.roguecraft.item.DungeonrunItem;
import mc.sayda.roguecraft.item.HealthAppleItem;
import mc.sayda.roguecraft.item.NeedleItem;
import mc.sayda.roguecraft.item.ThrowableNeedleItem;
import mc.sayda.roguecraft.procedures.DungeonKeyTypeProviderProcedure;
import mc.sayda.roguecraft.procedures.StateProviderProcedure;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RoguecraftModItems {
	/**
	 * Uses the same "roguecraft" namespace as the block register, so a block and its BlockItem
	 * share a namespace. Item and block registries are separate, so equal names do not clash.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "roguecraft");
	public static final RegistryObject<Item> DUNGEONRUN = REGISTRY.register("dungeonrun", () -> new DungeonrunItem());
	public static final RegistryObject<Item> HEALTH_APPLE = REGISTRY.register("health_apple", () -> new HealthAppleItem());
	public static final RegistryObject<Item> BURRITO = REGISTRY.register("burrito", () -> new BurritoItem());
	/**
	 * block() is called once per block. DUNGEONRUN_PORTAL is the only block never passed to it, so
	 * it has no item here.
	 */
	public static final RegistryObject<Item> KEYSTONE = block(RoguecraftModBlocks.KEYSTONE);
	public static final RegistryObject<Item> ERODED_STONE_BRICKS = block(RoguecraftModBlocks.ERODED_STONE_BRICKS);
	public static final RegistryObject<Item> ROOM_ACTIVE = block(RoguecraftModBlocks.ROOM_ACTIVE);
	public static final RegistryObject<Item> ROOM_DEACTIVE = block(RoguecraftModBlocks.ROOM_DEACTIVE);
	public static final RegistryObject<Item> KEYSTONE_SANDSTONE = block(RoguecraftModBlocks.KEYSTONE_SANDSTONE);
	public static final RegistryObject<Item> ERODED_SANDSTONE = block(RoguecraftModBlocks.ERODED_SANDSTONE);
	public static final RegistryObject<Item> DUNGEON_PORTAL_TIER_1 = block(RoguecraftModBlocks.DUNGEON_PORTAL_TIER_1);
	public static final RegistryObject<Item> DUNGEON_PORTAL_TIER_2 = block(RoguecraftModBlocks.DUNGEON_PORTAL_TIER_2);
	public static final RegistryObject<Item> DUNGEON_KEY_BLOCK = block(RoguecraftModBlocks.DUNGEON_KEY_BLOCK);
	public static final RegistryObject<Item> IRON_AXE_WALL = block(RoguecraftModBlocks.IRON_AXE_WALL);
	/**
	 * DUNGEON_IRON_AXE is a standalone item declared among the block items; its position only
	 * affects queue order.
	 */
	public static final RegistryObject<Item> DUNGEON_IRON_AXE = REGISTRY.register("dungeon_iron_axe", () -> new DungeonIronAxeItem());
	public static final RegistryObject<Item> HEALTH_APPLE_BLOCK = block(RoguecraftModBlocks.HEALTH_APPLE_BLOCK);
	public static final RegistryObject<Item> BURRITO_BLOCK = block(RoguecraftModBlocks.BURRITO_BLOCK);
	public static final RegistryObject<Item> DUNGEON_PORTAL_TIER_3 = block(RoguecraftModBlocks.DUNGEON_PORTAL_TIER_3);
	public static final RegistryObject<Item> KEYSTONE_MOSSY = block(RoguecraftModBlocks.KEYSTONE_MOSSY);
	public static final RegistryObject<Item> ERODED_MOSSY_STONEBRICKS = block(RoguecraftModBlocks.ERODED_MOSSY_STONEBRICKS);
	public static final RegistryObject<Item> ERODED_PRISMARINE_BRICKS = block(RoguecraftModBlocks.ERODED_PRISMARINE_BRICKS);
	public static final RegistryObject<Item> KEYSTONE_PRISMARINE_BRICKS = block(RoguecraftModBlocks.KEYSTONE_PRISMARINE_BRICKS);
	public static final RegistryObject<Item> DUNGEON_PORTAL_TIER_4 = block(RoguecraftModBlocks.DUNGEON_PORTAL_TIER_4);
	public static final RegistryObject<Item> DUNGEON_PORTAL_TIER_5 = block(RoguecraftModBlocks.DUNGEON_PORTAL_TIER_5);
	public static final RegistryObject<Item> DUNGEON_LOOT = block(RoguecraftModBlocks.DUNGEON_LOOT);
	public static final RegistryObject<Item> ERODED_POLISHED_BLACKSTONE_BRICKS = block(RoguecraftModBlocks.ERODED_POLISHED_BLACKSTONE_BRICKS);
	public static final RegistryObject<Item> KEYSTONE_POLISHED_BLACKSTONE = block(RoguecraftModBlocks.KEYSTONE_POLISHED_BLACKSTONE);
	public static final RegistryObject<Item> KEYSTONE_DIRECTOR = block(RoguecraftModBlocks.KEYSTONE_DIRECTOR);
	/**
	 * Each of these three key items gets a model property in clientLoad, all computed by
	 * DungeonKeyTypeProviderProcedure.
	 */
	public static final RegistryObject<Item> DUNGEON_KEY = REGISTRY.register("dungeon_key", () -> new DungeonKeyItem());
	public static final RegistryObject<Item> DUNGEON_EXIT_KEY = REGISTRY.register("dungeon_exit_key", () -> new DungeonExitKeyItem());
	public static final RegistryObject<Item> DUNGEON_KEY_FRAGMENT = REGISTRY.register("dungeon_key_fragment", () -> new DungeonKeyFragmentItem());
	public static final RegistryObject<Item> NEEDLE = REGISTRY.register("needle", () -> new NeedleItem());
	public static final RegistryObject<Item> NEEDLE_1_BLOCK = block(RoguecraftModBlocks.NEEDLE_1_BLOCK);
	public static final RegistryObject<Item> NEEDLE_2_BLOCK = block(RoguecraftModBlocks.NEEDLE_2_BLOCK);
	public static final RegistryObject<Item> NEEDLE_3_BLOCK = block(RoguecraftModBlocks.NEEDLE_3_BLOCK);
	public static final RegistryObject<Item> NEEDLE_4_BLOCK = block(RoguecraftModBlocks.NEEDLE_4_BLOCK);
	public static final RegistryObject<Item> THROWABLE_NEEDLE = REGISTRY.register("throwable_needle", () -> new ThrowableNeedleItem());

	/**
	 * Registers a BlockItem for a block handle without touching the block itself. The item's name
	 * comes from m_135815_ of the handle's id. block.get() runs only inside the supplier, after
	 * Forge has registered blocks, which it does before items. The item uses default
	 * Item.Properties, so nothing beyond the defaults is set.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Runs during client setup. enqueueWork moves the property registrations onto the main thread,
	 * away from the parallel loading worker that delivers this event.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Each property function ignores world, entity and itemEntityId and casts the
			// procedure's result to float. For example, a stack for which StateProviderProcedure
			// returns 2 reports burrito_state as 2.0, and the item model's overrides compare that
			// value against their thresholds.
			ItemProperties.register(BURRITO.get(), new ResourceLocation("roguecraft:burrito_state"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) StateProviderProcedure.execute(itemStackToRender));
			// The three key items share one procedure but register different property names. Each
			// name must match the one used in that item's model.
			ItemProperties.register(DUNGEON_KEY.get(), new ResourceLocation("roguecraft:dungeon_key_type"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) DungeonKeyTypeProviderProcedure.execute(itemStackToRender));
			ItemProperties.register(DUNGEON_EXIT_KEY.get(), new ResourceLocation("roguecraft:dungeon_exit_key_type"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) DungeonKeyTypeProviderProcedure.execute(itemStackToRender));
			ItemProperties.register(DUNGEON_KEY_FRAGMENT.get(), new ResourceLocation("roguecraft:dungeon_key_fragment_type"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) DungeonKeyTypeProviderProcedure.execute(itemStackToRender));
			// NEEDLE reuses the burrito's StateProviderProcedure under its own property name,
			// needle_state.
			ItemProperties.register(NEEDLE.get(), new ResourceLocation("roguecraft:needle_state"), (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) StateProviderProcedure.execute(itemStackToRender));
		});
	}
}
