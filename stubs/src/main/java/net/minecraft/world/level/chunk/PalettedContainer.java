// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.chunk.PalettedContainer (SRG names): a plain cube of values.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

public class PalettedContainer<T> {
    private final int size;
    private final Object[] values;

    public PalettedContainer(int size, T initial) {
        this.size = size;
        this.values = new Object[size * size * size];
        Arrays.fill(values, initial);
    }

    public void m_156470_(int x, int y, int z, T value) {
        values[(y * size + z) * size + x] = value;
    }

    @SuppressWarnings("unchecked")
    public T m_63087_(int x, int y, int z) {
        return (T) values[(y * size + z) * size + x];
    }
}
