// Stand-in for Minecraft 1.20.1 net.minecraft.server.network.ServerGamePacketListenerImpl: keeps what was sent and hands it to the linked client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    public final net.minecraft.network.Connection f_9742_ = new net.minecraft.network.Connection();
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    @SuppressWarnings("unchecked")
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // The packet is handled on the client at once, not sent over a connection.
        if (client != null && client.serverPlayer == f_9743_)
            ((Packet<LocalPlayer>) packet).m_5797_(client);
    }
}
