// Stand-in for Minecraft 1.20.1 net.minecraft.network.Connection (SRG names): remembers why it was closed.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
    public Component disconnectReason;

    public void m_129507_(Component reason) {
        // Only records the reason; the real one also closes the channel.
        this.disconnectReason = reason;
    }
}
