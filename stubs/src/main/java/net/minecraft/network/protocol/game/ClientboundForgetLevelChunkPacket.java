// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket (SRG names).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundForgetLevelChunkPacket implements Packet<Object> {
    private final int x;
    private final int z;

    public ClientboundForgetLevelChunkPacket(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int m_132149_() {
        return x;
    }

    public int m_132154_() {
        return z;
    }
}
