// Stand-in for Minecraft 1.19.4's DamageSource (not the real class).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public class DamageSource {
	public final Holder<DamageType> type;

	public DamageSource(Holder<DamageType> type) {
		this.type = type;
	}
}
