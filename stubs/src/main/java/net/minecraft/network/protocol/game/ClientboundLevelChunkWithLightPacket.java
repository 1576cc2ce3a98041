// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket (SRG names).
package net.minecraft.network.protocol.game;

import java.util.BitSet;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ClientboundLevelChunkWithLightPacket implements Packet<Object> {
    private final int x;
    private final int z;

    /**
     * Only chunk coordinates are kept; light and bit sets are ignored.
     */
    public ClientboundLevelChunkWithLightPacket(LevelChunk chunk, LevelLightEngine light, BitSet skyChanged, BitSet blockChanged) {
        this.x = chunk.m_7697_().f_45578_;
        this.z = chunk.m_7697_().f_45579_;
    }

    public int m_195717_() {
        return x;
    }

    public int m_195718_() {
        return z;
    }
}
