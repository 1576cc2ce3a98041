// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerChunkCache (SRG names).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
    public final ChunkMap f_8325_ = new ChunkMap();

    public ServerChunkCache(ServerLevel level) {
        super(level);
    }
}
