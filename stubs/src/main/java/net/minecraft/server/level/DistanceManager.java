// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.DistanceManager (SRG names): records the chunk tickets it is given.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class DistanceManager {
    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object key) {
    }

    public final List<Ticket> tickets = new ArrayList<>();

    public <T> void m_140840_(TicketType<T> type, ChunkPos pos, int radius, T key) {
        tickets.add(new Ticket(type, pos, radius, key));
    }
}
