// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.chunk.LevelChunk (SRG names): a column of sections of one level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;
    private final LevelChunkSection[] sections;
    private boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos, Holder<Biome> biome) {
        this.level = level;
        this.pos = pos;
        this.sections = new LevelChunkSection[level.m_151559_()];
        for (int i = 0; i < sections.length; i++)
            sections[i] = new LevelChunkSection(biome);
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public LevelChunkSection m_183278_(int index) {
        return sections[index];
    }

    public void m_8092_(boolean unsaved) {
        this.unsaved = unsaved;
    }
}
