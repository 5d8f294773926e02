/*
 * Declares 28 blocks as lazy RegistryObject handles held in a single DeferredRegister. Static
 * initialization only queues a name and a supplier for each block. The block objects are built
 * when Forge fires the block registry event, which happens only once REGISTRY has been attached to
 * the mod event bus. RoguecraftModItems reads these handles while its own fields initialize, to
 * pair 27 of the 28 blocks with block items, so this class is initialized no later than those item
 * fields.
 */
package mc.sayda.roguecraft.init;

import mc.sayda.roguecraft.block.BurritoBlockBlock;
import mc.sayda.roguecraft.block.DungeonKeyBlockBlock;
import mc.sayda.roguecraft.block.DungeonLootBlock;
import mc.sayda.roguecraft.block.DungeonPortalTier1Block;
import mc.sayda.roguecraft.block.DungeonPortalTier2Block;
import mc.sayda.roguecraft.block.DungeonPortalTier3Block;
import mc.sayda.roguecraft.block.DungeonPortalTier4Block;
import mc.sayda.roguecraft.block.DungeonPortalTier5Block;
import mc.sayda.roguecraft.block.DungeonrunPortalBlock;
import mc.sayda.roguecraft.block.ErodedMossyStonebricksBlock;
import mc.sayda.roguecraft.block.ErodedPolishedBlackstoneBricksBlock;
import mc.sayda.roguecraft.block.ErodedPrismarineBricksBlock;
import mc.sayda.roguecraft.block.ErodedSandstoneBlock;
import mc.sayda.roguecraft.block.ErodedStoneBricksBlock;
import mc.sayda.roguecraft.block.HealthAppleBlockBlock;
import mc.sayda.roguecraft.block.IronAxeWallBlock;
import mc.sayda.roguecraft.block.KeystoneBlock;
import mc.sayda.roguecraft.block.KeystoneDirectorBlock;
import mc.sayda.roguecraft.block.KeystoneMossyBlock;
import mc.sayda.roguecraft.block.KeystonePolishedBlackstoneBlock;
import mc.sayda.roguecraft.block.KeystonePrismarineBricksBlock;
import mc.sayda.roguecraft.block.KeystoneSandstoneBlock;
import mc.sayda.roguecraft.block.Needle1BlockBlock;
import mc.sayda.roguecraft.block.Needle2BlockBlock;
import mc.sayda.roguecraft.block.Needle3BlockBlock;
import mc.sayda.roguecraft.block.Needle4BlockBlock;
import mc.sayda.roguecraft.block.RoomActiveBlock;
import mc.sayda.roguecraft.block.RoomDeactiveBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RoguecraftModBlocks {
	/**
	 * Every id lands in the "roguecraft" namespace, so the "keystone" entry below becomes
	 * roguecraft:keystone. Names passed to register must be unique within this register, or
	 * registration throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "roguecraft");
	/**
	 * Calling get() on any of these handles fails until the block registry event has run, because
	 * the supplier has not yet produced a block. Each supplier builds its own fresh block
	 * instance.
	 */
	public static final RegistryObject<Block> DUNGEONRUN_PORTAL = REGISTRY.register("dungeonrun_portal", () -> new DungeonrunPortalBlock());
	/**
	 * RoguecraftModItems.block passes this handle's id through m_135815_ to name the block item,
	 * so the item's name follows this string.
	 */
	public static final RegistryObject<Block> KEYSTONE = REGISTRY.register("keystone", () -> new KeystoneBlock());
	public static final RegistryObject<Block> ERODED_STONE_BRICKS = REGISTRY.register("eroded_stone_bricks", () -> new ErodedStoneBricksBlock());
	/**
	 * ROOM_ACTIVE and ROOM_DEACTIVE are separate block types, not one block with a state property.
	 * ROOM_DEACTIVE's class shows the same fixed properties as KEYSTONE.
	 */
	public static final RegistryObject<Block> ROOM_ACTIVE = REGISTRY.register("room_active", () -> new RoomActiveBlock());
	public static final RegistryObject<Block> ROOM_DEACTIVE = REGISTRY.register("room_deactive", () -> new RoomDeactiveBlock());
	public static final RegistryObject<Block> KEYSTONE_SANDSTONE = REGISTRY.register("keystone_sandstone", () -> new KeystoneSandstoneBlock());
	public static final RegistryObject<Block> ERODED_SANDSTONE = REGISTRY.register("eroded_sandstone", () -> new ErodedSandstoneBlock());
	/**
	 * Field order sets the order in which entries are queued, and it is not tier order: tiers 3, 4
	 * and 5 are declared further down. Code should reach a tier through its field, not its
	 * position.
	 */
	public static final RegistryObject<Block> DUNGEON_PORTAL_TIER_1 = REGISTRY.register("dungeon_portal_tier_1", () -> new DungeonPortalTier1Block());
	public static final RegistryObject<Block> DUNGEON_PORTAL_TIER_2 = REGISTRY.register("dungeon_portal_tier_2", () -> new DungeonPortalTier2Block());
	public static final RegistryObject<Block> DUNGEON_KEY_BLOCK = REGISTRY.register("dungeon_key_block", () -> new DungeonKeyBlockBlock());
	public static final RegistryObject<Block> IRON_AXE_WALL = REGISTRY.register("iron_axe_wall", () -> new IronAxeWallBlock());
	public static final RegistryObject<Block> HEALTH_APPLE_BLOCK = REGISTRY.register("health_apple_block", () -> new HealthAppleBlockBlock());
	public static final RegistryObject<Block> BURRITO_BLOCK = REGISTRY.register("burrito_block", () -> new BurritoBlockBlock());
	public static final RegistryObject<Block> DUNGEON_PORTAL_TIER_3 = REGISTRY.register("dungeon_portal_tier_3", () -> new DungeonPortalTier3Block());
	public static final RegistryObject<Block> KEYSTONE_MOSSY = REGISTRY.register("keystone_mossy", () -> new KeystoneMossyBlock());
	public static final RegistryObject<Block> ERODED_MOSSY_STONEBRICKS = REGISTRY.register("eroded_mossy_stonebricks", () -> new ErodedMossyStonebricksBlock());
	public static final RegistryObject<Block> ERODED_PRISMARINE_BRICKS = REGISTRY.register("eroded_prismarine_bricks", () -> new ErodedPrismarineBricksBlock());
	public static final RegistryObject<Block> KEYSTONE_PRISMARINE_BRICKS = REGISTRY.register("keystone_prismarine_bricks", () -> new KeystonePrismarineBricksBlock());
	public static final RegistryObject<Block> DUNGEON_PORTAL_TIER_4 = REGISTRY.register("dungeon_portal_tier_4", () -> new DungeonPortalTier4Block());
	public static final RegistryObject<Block> DUNGEON_PORTAL_TIER_5 = REGISTRY.register("dungeon_portal_tier_5", () -> new DungeonPortalTier5Block());
	/**
	 * DUNGEON_LOOT gets a plain BlockItem in RoguecraftModItems, like every other entry except
	 * DUNGEONRUN_PORTAL.
	 */
	public static final RegistryObject<Block> DUNGEON_LOOT = REGISTRY.register("dungeon_loot", () -> new DungeonLootBlock());
	public static final RegistryObject<Block> ERODED_POLISHED_BLACKSTONE_BRICKS = REGISTRY.register("eroded_polished_blackstone_bricks", () -> new ErodedPolishedBlackstoneBricksBlock());
	public static final RegistryObject<Block> KEYSTONE_POLISHED_BLACKSTONE = REGISTRY.register("keystone_polished_blackstone", () -> new KeystonePolishedBlackstoneBlock());
	public static final RegistryObject<Block> KEYSTONE_DIRECTOR = REGISTRY.register("keystone_director", () -> new KeystoneDirectorBlock());
	/**
	 * The four needle blocks are numbered 1 to 4 and each has its own class and id. Their block
	 * items come last among the block items in RoguecraftModItems, just before THROWABLE_NEEDLE.
	 */
	public static final RegistryObject<Block> NEEDLE_1_BLOCK = REGISTRY.register("needle_1_block", () -> new Needle1BlockBlock());
	public static final RegistryObject<Block> NEEDLE_2_BLOCK = REGISTRY.register("needle_2_block", () -> new Needle2BlockBlock());
	public static final RegistryObject<Block> NEEDLE_3_BLOCK = REGISTRY.register("needle_3_block", () -> new Needle3BlockBlock());
	public static final RegistryObject<Block> NEEDLE_4_BLOCK = REGISTRY.register("needle_4_block", () -> new Needle4BlockBlock());

}
