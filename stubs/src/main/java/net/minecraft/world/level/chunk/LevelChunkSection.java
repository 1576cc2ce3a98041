// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.chunk.LevelChunkSection (SRG names): here only its 4x4x4 biome cells.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class LevelChunkSection {
    private final PalettedContainer<Holder<Biome>> biomes;

    public LevelChunkSection(Holder<Biome> biome) {
        this.biomes = new PalettedContainer<>(4, biome);
    }

    public PalettedContainer<Holder<Biome>> m_187996_() {
        return biomes;
    }
}
