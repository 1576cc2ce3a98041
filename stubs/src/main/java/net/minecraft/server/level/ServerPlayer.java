// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer (SRG names).
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    private final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        f_8906_.m_9829_(new ClientboundSystemChatPacket(message, actionBar));
    }

    /** Closes the open menu here and the screen on the client. */
    @Override
    public void m_6915_() {
        f_8906_.m_9829_(new ClientboundContainerClosePacket(f_36096_.f_38840_));
        m_9230_();
    }

    public void m_9230_() {
        // The inventory menu takes over no state from the closing menu before it becomes the open
        // menu again, unlike the game, which transfers that state first.
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }
}
