// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.ParticleEngine (SRG names): providers per type, live particles in a list.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public ClientLevel level;
    public final List<Particle> particles = new ArrayList<>();
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final Map<ParticleType<?>, MutableSpriteSet> spriteSets = new HashMap<>();

    public ParticleEngine(ClientLevel level) {
        this.level = level;
    }

    public void m_107342_(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    /** The set starts with one sprite "ns:path_0"; more may be added to its list. */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation key = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        MutableSpriteSet set = new MutableSpriteSet();
        set.sprites.add(new TextureAtlasSprite(new ResourceLocation(key.m_135827_(), key.m_135815_() + "_0")));
        spriteSets.put(type, set);
        providers.put(type, registration.m_107419_(set));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (particle != null)
            m_107344_(particle);
        return particle;
    }

    public void m_107344_(Particle particle) {
        // Adds straight to the live list; Minecraft's queues it until the next tick, capped per
        // render type.
        particles.add(particle);
    }

    public void m_107388_() {
        for (Particle p : new ArrayList<>(particles))
            p.m_5989_();
        particles.removeIf(p -> p.f_107220_);
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    public static class MutableSpriteSet implements SpriteSet {
        public final List<TextureAtlasSprite> sprites = new ArrayList<>();

        public TextureAtlasSprite m_5819_(int index, int total) {
            return sprites.get(index * (sprites.size() - 1) / total);
        }

        public TextureAtlasSprite m_213979_(RandomSource random) {
            return sprites.get(random.m_188503_(sprites.size()));
        }
    }
}
