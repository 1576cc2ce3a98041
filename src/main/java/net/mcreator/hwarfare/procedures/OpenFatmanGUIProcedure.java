/*
 * Turns a right click on nothing into a call on both sides. The client listener sends an empty
 * OpenFatmanGUIMessage and runs execute() locally, and the server handler runs execute() again
 * after a position check. Both paths end in the private overload with a null event.
 */
package net.mcreator.hwarfare.procedures;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.hwarfare.HwarfareMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "hwarfare", value = {Dist.CLIENT})
public class OpenFatmanGUIProcedure {
	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickEmpty event) {
		// Only the hand equal to m_7655_ passes, so a click that posts one event per hand acts
		// once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		HwarfareMod.PACKET_HANDLER.sendToServer(new OpenFatmanGUIMessage());
		OpenFatmanGUIProcedure.execute();
	}

	@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class OpenFatmanGUIMessage {
		public OpenFatmanGUIMessage() {
		}

		public OpenFatmanGUIMessage(FriendlyByteBuf buffer) {
		}

		public static void buffer(OpenFatmanGUIMessage message, FriendlyByteBuf buffer) {
		}

		/**
		 * The work is queued on the context instead of running at once. The sender's level must
		 * pass m_46805_ at the sender's position, or nothing runs.
		 */
		public static void handler(OpenFatmanGUIMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getSender().m_9236_().m_46805_(context.getSender().m_20183_()))
					return;
				OpenFatmanGUIProcedure.execute();
			});
			context.setPacketHandled(true);
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Registered at common setup with an encoder and decoder that move no data, since the
			// message has no fields.
			HwarfareMod.addNetworkMessage(OpenFatmanGUIMessage.class, OpenFatmanGUIMessage::buffer, OpenFatmanGUIMessage::new, OpenFatmanGUIMessage::handler);
		}
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
	}
}
