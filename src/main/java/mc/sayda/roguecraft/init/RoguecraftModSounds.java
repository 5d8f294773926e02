/*
 * Registers two sound events in the "roguecraft" namespace through a DeferredRegister, each one
 * created lazily by m_262824_.
 */
package mc.sayda.roguecraft.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RoguecraftModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "roguecraft");
	/**
	 * The register name and the ResourceLocation handed to m_262824_ are kept identical, so both
	 * give roguecraft:hymn_to_the_gods. Changing only one of them makes the two disagree.
	 */
	public static final RegistryObject<SoundEvent> HYMN_TO_THE_GODS = REGISTRY.register("hymn_to_the_gods", () -> SoundEvent.m_262824_(new ResourceLocation("roguecraft", "hymn_to_the_gods")));
	public static final RegistryObject<SoundEvent> HYMN_TO_THE_GODS2 = REGISTRY.register("hymn_to_the_gods2", () -> SoundEvent.m_262824_(new ResourceLocation("roguecraft", "hymn_to_the_gods2")));
}
