// Stand-in for Minecraft 1.19.4's DamageTypes (not the real class).
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<DamageType> f_268613_ = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cramming"));
	public static final ResourceKey<DamageType> f_268433_ = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic"));
}
