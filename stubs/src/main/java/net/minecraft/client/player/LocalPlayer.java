// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.LocalPlayer (SRG names), linked to its server player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }

    /** Tells the server to close the menu, then closes the screen here. */
    @Override
    public void m_6915_() {
        // A direct call; Minecraft sends a packet.
        serverPlayer.m_9230_();
        m_108763_();
    }

    public void m_108763_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
