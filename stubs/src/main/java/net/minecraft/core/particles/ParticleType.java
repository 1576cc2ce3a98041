// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleType (SRG names).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * Minecraft exposes this flag through a getter; this stub does not.
     */
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }
}
