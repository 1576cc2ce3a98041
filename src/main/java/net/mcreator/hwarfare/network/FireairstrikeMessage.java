package net.mcreator.hwarfare.network;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.procedures.WowwProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(modid = "hwarfare", bus = EventBusSubscriber.Bus.MOD)
public record FireairstrikeMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<FireairstrikeMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("hwarfare", "key_fireairstrike"));
	/**
	 * Both ints are written and read in the same order, so the fields must stay in step.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FireairstrikeMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, FireairstrikeMessage message) -> {
				buffer.writeInt(message.eventType);
				buffer.writeInt(message.pressedms);
			},
			(RegistryFriendlyByteBuf buffer) -> new FireairstrikeMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FireairstrikeMessage> type() {
		return TYPE;
	}

	public static void handleData(final FireairstrikeMessage message, final IPayloadContext context) {
		// Only client-to-server packets are acted on; the work is queued onto the main thread.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				// Any exception thrown by the queued work drops the sender's connection, using the
				// exception message as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// Does nothing if the player's own chunk is not loaded.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		if (type == 0) {

			WowwProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		HwarfareMod.addNetworkMessage(TYPE, STREAM_CODEC, FireairstrikeMessage::handleData);
	}
}
