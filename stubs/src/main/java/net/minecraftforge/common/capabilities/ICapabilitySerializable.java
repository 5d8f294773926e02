// Stand-in for Forge 45's ICapabilitySerializable (not the real interface): a provider whose capabilities are saved with the entity.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T> {
}
