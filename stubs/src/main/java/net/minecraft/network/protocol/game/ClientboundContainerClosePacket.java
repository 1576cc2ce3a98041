// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundContainerClosePacket: closes the client's screen.
package net.minecraft.network.protocol.game;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;

public record ClientboundContainerClosePacket(int containerId) implements Packet<LocalPlayer> {
    @Override
    public void m_5797_(LocalPlayer player) {
        // Calls the player, not a packet listener.
        player.m_108763_();
    }
}
