/*
 * Holds roguecraft's persistent state in two forms. MapVariables is SavedData shared across the
 * world and PlayerVariables is attached per Player as a Forge capability. MapVariables.get loads
 * or creates the data from the Level.f_46428_ level's storage on server accessors, and returns one
 * static instance everywhere else. syncData only calls m_77762_ and sends nothing to clients.
 * PlayerVariablesProvider attaches the capability to players, saves and loads it through NBT, and
 * copies prevGM when a player is cloned.
 */
package mc.sayda.roguecraft.network;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RoguecraftModVariables {
	/**
	 * load and m_7176_ use the same three keys, "level", "temp" and "runs", so any renamed or
	 * added field must change in both places.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "roguecraft_mapvars";
		public double level = 0;
		public double temp = 0;
		public double runs = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.level = tag.m_128459_("level");
			data.temp = tag.m_128459_("temp");
			data.runs = tag.m_128459_("runs");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("level", level);
			nbt.m_128347_("temp", temp);
			nbt.m_128347_("runs", runs);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// The world argument is not used; the only effect is this one call on the data itself.
			this.m_77762_();
		}

		/**
		 * Shared by every non-server caller of get; nothing in this class copies server values
		 * into it, so client reads see its own fields.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// The data always comes from the Level.f_46428_ level of the accessor's server, so
				// every dimension reads and writes one MapVariables. load reads stored data and
				// the no-arg constructor creates a fresh instance when none exists under
				// DATA_NAME.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Resolved once through CapabilityManager; getCapability compares against this exact instance
	 * by reference.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get a provider, so other entities expose no PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("roguecraft", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().revive();
			// If either player has no capability, orElse supplies a throwaway PlayerVariables, and
			// the copy then has no lasting effect for that side.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// prevGM is the only field copied, so any field added to PlayerVariables resets on
			// clone unless it is copied here as well.
			clone.prevGM = original.prevGM;
		}

		/**
		 * Each provider owns a single PlayerVariables, and instance always hands out that object.
		 * Changes made through the capability are therefore the same data that serializeNBT saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any capability other than PLAYER_VARIABLES_CAPABILITY
			// yields an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * Stays 0 until it is read from NBT or copied during a clone.
		 */
		public double prevGM = 0;

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("prevGM", prevGM);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast assumes the tag is the CompoundTag that writeNBT produced; any other tag
			// type throws ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			prevGM = nbt.m_128459_("prevGM");
		}
	}
}
