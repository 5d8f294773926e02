/*
 * Holds the deferred entity-type register for the roguecraft namespace, which RoguecraftMod
 * attaches to the mod event bus, and its one entry: the throwable needle, a misc-category type
 * built from ThrowableNeedleEntity's (type, world) constructor with a 0.5 by 0.5 box.
 */
package mc.sayda.roguecraft.init;

import mc.sayda.roguecraft.entity.ThrowableNeedleEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RoguecraftModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "roguecraft");
	public static final RegistryObject<EntityType<ThrowableNeedleEntity>> THROWABLE_NEEDLE = REGISTRY.register("throwable_needle",
			() -> EntityType.Builder.<ThrowableNeedleEntity>m_20704_(ThrowableNeedleEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("throwable_needle"));
}
