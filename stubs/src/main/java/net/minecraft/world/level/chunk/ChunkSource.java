// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.chunk.ChunkSource (SRG names).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class ChunkSource {
    protected final Level level;

    public ChunkSource(Level level) {
        this.level = level;
    }

    /**
     * The load flag is ignored here.
     */
    public LevelChunk m_62227_(int x, int z, boolean load) {
        return level.m_6325_(x, z);
    }
}
