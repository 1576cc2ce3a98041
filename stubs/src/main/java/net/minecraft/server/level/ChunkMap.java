// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ChunkMap (SRG names).
package net.minecraft.server.level;

public class ChunkMap {
    private final DistanceManager distanceManager = new DistanceManager();

    public DistanceManager m_143145_() {
        return distanceManager;
    }
}
