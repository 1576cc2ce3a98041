// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes (SRG names).
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123762_ = register("smoke");
    public static final SimpleParticleType f_123796_ = register("cloud");
    public static final SimpleParticleType f_123813_ = register("explosion");

    private static SimpleParticleType register(String id) {
        SimpleParticleType t = new SimpleParticleType(false);
        BuiltInRegistries.f_257034_.register(new ResourceLocation(id), t);
        return t;
    }
}
