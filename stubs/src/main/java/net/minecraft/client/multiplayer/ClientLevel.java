// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel (SRG names): the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public record AddedParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    }

    /** Every particle this level was asked for, whether or not a provider builds it. */
    public final java.util.List<AddedParticle> addedParticles = new java.util.ArrayList<>();

    public ClientLevel(int minY, int height, BlockState[] ground) {
        super(true, minY, height, ground);
    }

    /** Builds the particle through the provider registered for its type and adds it to the particle engine. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        // Unlike Minecraft, no distance or particle-setting check comes before the engine builds
        // it.
        addedParticles.add(new AddedParticle(particle, x, y, z, xd, yd, zd));
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == this)
            mc.f_91061_.m_107370_(particle, x, y, z, xd, yd, zd);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
    }
}
