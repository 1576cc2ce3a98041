// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel (SRG names).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public final List<ClientboundLevelParticlesPacket> sentParticles = new ArrayList<>();
    /** Positions set since the host last sent blocks to the client. */
    public final List<net.minecraft.core.BlockPos> changedBlocks = new ArrayList<>();

    public ServerLevel(MinecraftServer server, int minY, int height, BlockState[] ground) {
        super(false, minY, height, ground);
        this.server = server;
    }

    @Override
    public boolean m_7731_(net.minecraft.core.BlockPos pos, BlockState state, int flags) {
        if (!super.m_7731_(pos, state, flags))
            return false;
        changedBlocks.add(pos);
        return true;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities)
            if (e instanceof ServerPlayer p && !p.m_213877_())
                out.add(p);
        return out;
    }

    /** Sends the particles to every player of this level; the count-0 form uses the offsets times speed as the velocity. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        // The packet goes to every player with no distance check, and the return value is the
        // level's player count. Minecraft sends only to players within 32 blocks of the point and
        // returns how many it reached.
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(particle, x, y, z, (float) xd, (float) yd, (float) zd, (float) speed, count);
        sentParticles.add(packet);
        for (ServerPlayer p : m_6907_())
            p.f_8906_.m_9829_(packet);
        return m_6907_().size();
    }
}
