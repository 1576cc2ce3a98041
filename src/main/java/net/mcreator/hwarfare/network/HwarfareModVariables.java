/*
 * Holds the mod's shared variables at three scopes and keeps clients in step with the server.
 * WorldVariables (per level) and MapVariables (one copy read from a single server level) persist
 * as SavedData. Their syncData sends a SavedDataSyncMessage whose int type tells the receiver
 * which class to rebuild and which static clientSide copy to replace. PlayerVariables live in a
 * capability attached to each Player and reach that player's client through
 * PlayerVariablesSyncMessage. Both messages are registered on common setup, and the capability
 * class on RegisterCapabilitiesEvent.
 */
package net.mcreator.hwarfare.network;

import java.util.function.Supplier;

import net.mcreator.hwarfare.HwarfareMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HwarfareModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		HwarfareMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		HwarfareMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Per-level store of three doubles; each ServerLevel keeps its own copy under DATA_NAME.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "hwarfare_worldvars";
		public double X2 = 0;
		public double Y2 = 0;
		public double Z2 = 0;

		/**
		 * Builds a fresh instance and fills it from the tag; used both for stored level data and
		 * when a sync message is decoded.
		 */
		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Keys must match those written by m_7176_ and rebuilt in SavedDataSyncMessage: X2, Y2,
		 * Z2.
		 */
		public void read(CompoundTag nbt) {
			X2 = nbt.m_128459_("X2");
			Y2 = nbt.m_128459_("Y2");
			Z2 = nbt.m_128459_("Z2");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("X2", X2);
			nbt.m_128347_("Y2", Y2);
			nbt.m_128347_("Z2", Z2);
			return nbt;
		}

		/**
		 * Calls m_77762_ on any side. A type 1 message goes out only from a non-client Level,
		 * through PacketDistributor.DIMENSION to the dimension given by level::m_46472_, so
		 * players in other dimensions keep their old copy.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				HwarfareMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * Copy returned by get on anything but a ServerLevel; it starts at zeros and is replaced
		 * whole by each incoming type 1 message.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * On a ServerLevel, m_164861_ is given load for a stored tag and the no-arg constructor
		 * for a new one, both under DATA_NAME.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Single store with one boolean, saved under the key Fireanimation.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "hwarfare_mapvars";
		public boolean Fireanimation = false;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			Fireanimation = nbt.m_128471_("Fireanimation");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("Fireanimation", Fireanimation);
			return nbt;
		}

		/**
		 * Unlike WorldVariables, the type 0 message goes to every player through
		 * PacketDistributor.ALL, since one copy serves all levels.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				HwarfareMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		/**
		 * Every server-side accessor resolves to the level m_129880_ returns for Level.f_46428_,
		 * so callers in any level share one instance; everything else gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Wire form: an int type, then one boolean for type 0, or the doubles X2, Y2, Z2 for any other
	 * type.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		/**
		 * Decoding rebuilds a tag from the payload and calls the matching load, so the result is a
		 * new object. For example, type 1 with 4.0, 64.0, -2.5 becomes a WorldVariables holding
		 * those values.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = new CompoundTag();
			if (this.type == 0) {
				nbt.m_128379_("Fireanimation", buffer.readBoolean());
				this.data = MapVariables.load(nbt);
			} else {
				nbt.m_128347_("X2", buffer.readDouble());
				nbt.m_128347_("Y2", buffer.readDouble());
				nbt.m_128347_("Z2", buffer.readDouble());
				this.data = WorldVariables.load(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Encoding passes through m_7176_ into a fresh tag and copies out only the fields named
		 * here. A new field on either class must be added here and in the decoding constructor.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			CompoundTag nbt = message.data.m_7176_(new CompoundTag());
			if (message.type == 0) {
				buffer.writeBoolean(nbt.m_128471_("Fireanimation"));
			} else {
				buffer.writeDouble(nbt.m_128459_("X2"));
				buffer.writeDouble(nbt.m_128459_("Y2"));
				buffer.writeDouble(nbt.m_128459_("Z2"));
			}
		}

		/**
		 * Only a client receiver swaps its clientSide copy, and server reception is ignored. The
		 * cast follows type, so type and data class must agree.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber(modid = "hwarfare")
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("hwarfare", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one PlayerVariables, and the LazyOptional hands out that same object,
		 * so writes through the capability change it directly.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; side is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * Per-player values; the client sees changes only after syncPlayerVariables is called.
	 */
	public static class PlayerVariables {
		public boolean White = false;
		public boolean Reload = false;
		public boolean Reloadnow = false;
		public boolean Washoldingglock = false;
		public double Glock17 = 0;

		/**
		 * Sends to that one player only; any entity that is not a ServerPlayer sends nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				HwarfareMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Wire form: four booleans (White, Reload, Reloadnow, Washoldingglock), then Glock17 as a
	 * double.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.White = buffer.readBoolean();
			this.data.Reload = buffer.readBoolean();
			this.data.Reloadnow = buffer.readBoolean();
			this.data.Washoldingglock = buffer.readBoolean();
			this.data.Glock17 = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.White);
			buffer.writeBoolean(message.data.Reload);
			buffer.writeBoolean(message.data.Reloadnow);
			buffer.writeBoolean(message.data.Washoldingglock);
			buffer.writeDouble(message.data.Glock17);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Copies each field into the local player's existing capability object. If
					// that player has none, the values go into a throwaway PlayerVariables and are
					// lost.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.White = message.data.White;
					variables.Reload = message.data.Reload;
					variables.Reloadnow = message.data.Reloadnow;
					variables.Washoldingglock = message.data.Washoldingglock;
					variables.Glock17 = message.data.Glock17;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
