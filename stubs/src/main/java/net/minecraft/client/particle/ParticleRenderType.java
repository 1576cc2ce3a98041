// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.ParticleRenderType (SRG names): the render sheets, by name only.
package net.minecraft.client.particle;

/**
 * Minecraft has more sheets than these two.
 */
public final class ParticleRenderType {
    public static final ParticleRenderType f_107430_ = new ParticleRenderType("PARTICLE_SHEET_OPAQUE"), f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
    private final String name;

    private ParticleRenderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
