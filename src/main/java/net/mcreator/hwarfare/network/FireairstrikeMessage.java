/*
 * Carries a key-press event from client to server and, on the server, runs WowwProcedure for the
 * sending player. The two int fields travel as two ints in a fixed order. The message is
 * registered with the mod's network channel during common setup. Handling is queued onto the
 * server's work queue rather than run on the network thread.
 */
package net.mcreator.hwarfare.network;

import java.util.function.Supplier;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.procedures.WowwProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD)
public record FireairstrikeMessage(int eventType, int pressedms) {
	/**
	 * Reads the fields in the same order that buffer writes them, so changing either side alone
	 * breaks decoding.
	 */
	public FireairstrikeMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(FireairstrikeMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}

	public static void handleData(final FireairstrikeMessage message, final Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Only client-to-server packets are acted on; any other direction is just marked handled.
		if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
			context.enqueueWork(() -> pressAction(context.getSender(), message.eventType, message.pressedms)).exceptionally(e -> {
				// If the queued work throws, its message is wrapped in a text component and passed
				// to the network manager.
				context.getNetworkManager().m_129507_(Component.m_237113_(e.getMessage()));
				return null;
			});
		}
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// Does nothing when the world check on the player's block position fails.
		if (!world.m_46805_(entity.m_20183_()))
			return;
		// Event type 0 is the only value handled, so any other type has no effect.
		if (type == 0) {
			WowwProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		HwarfareMod.addNetworkMessage(FireairstrikeMessage.class, FireairstrikeMessage::buffer, FireairstrikeMessage::new, FireairstrikeMessage::handleData);
	}
}
