// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket: spawns the particles on the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

/**
 * Lacks the overrideLimiter flag that Minecraft's packet carries and passes to addParticle.
 */
public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z, float xDist, float yDist, float zDist, float maxSpeed, int count)
        implements Packet<LocalPlayer> {
    @Override
    public void m_5797_(LocalPlayer player) {
        var level = player.m_9236_();
        var random = level.f_46441_;
        if (count == 0) {
            level.m_7106_(particle, x, y, z, maxSpeed * xDist, maxSpeed * yDist, maxSpeed * zDist);
            return;
        }
        for (int i = 0; i < count; i++)
            level.m_7106_(particle, x + random.m_188583_() * xDist, y + random.m_188583_() * yDist, z + random.m_188583_() * zDist,
                    random.m_188583_() * maxSpeed, random.m_188583_() * maxSpeed, random.m_188583_() * maxSpeed);
    }
}
