// Stand-in for Forge 1.20.1 net.minecraftforge.network.simple.SimpleChannel: messages are encoded, decoded and handled on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        // The index is kept but never used, while Forge sends it as the discriminator byte.
        codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null)
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        codec.encoder.accept(message, buf);
        // The handler runs before the send call returns, while in Forge it runs when the packet
        // arrives on the other side.
        M received = codec.decoder.apply(buf);
        codec.handler.accept(received, () -> context);
    }

    /** From the client to the server player it is linked to. */
    public <M> void sendToServer(M message) {
        var player = Minecraft.m_91087_().f_91074_;
        if (player != null)
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player.serverPlayer));
    }

    /** To each target player: recorded as a payload packet on its connection, handled by its client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer p : target.players())
            p.f_8906_.m_9829_(new ClientboundCustomPayloadPacket(name, message, () -> deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null))));
    }
}
