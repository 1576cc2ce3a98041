// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket: a mod channel's message to a client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;

public record ClientboundCustomPayloadPacket(ResourceLocation channel, Object message, Runnable handle) implements Packet<LocalPlayer> {
    @Override
    public void m_5797_(LocalPlayer player) {
        handle.run();
    }
}
