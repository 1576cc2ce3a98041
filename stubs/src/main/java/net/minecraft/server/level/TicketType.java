// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.TicketType (SRG names).
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public class TicketType<T> {
    /**
     * Has no key comparator, unlike the game's, which orders keys by chunk position.
     */
    public static final TicketType<ChunkPos> f_9449_ = new TicketType<>("unknown", 1L);
    private final String name;
    private final long timeout;

    private TicketType(String name, long timeout) {
        this.name = name;
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return name;
    }
}
