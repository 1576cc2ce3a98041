// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.SingleQuadParticle (SRG names): a particle with a quad size.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    public float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
