/*
 * Client thrust particle created through its nested provider, which passes the sprite set to each
 * new instance. It has a 0.2 collision box, a quad five times its base size, and a 60-tick
 * lifetime. It falls under gravity 0.4, ignores block collisions and keeps its spawn velocity. It
 * draws on the opaque sheet.
 */
package net.mcreator.hwarfare.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Thrust2Particle extends TextureSheetParticle {
	public static Thrust2Particle.Thrust2ParticleProvider provider(SpriteSet spriteSet) {
		return new Thrust2Particle.Thrust2ParticleProvider(spriteSet);
	}

	public static class Thrust2ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Thrust2ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Thrust2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected Thrust2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 5;
		// At 60 ticks this lasts much shorter than the ash particle, but it falls faster under
		// gravity 0.4.
		this.f_107225_ = 60;
		this.f_107226_ = 0.4F;
		this.f_107219_ = false;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		// The sprite is picked from age 0 at spawn, which is the start of the set.
		this.m_108335_(this.spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		// Only base movement and ageing run here, so the spawn sprite never changes.
		super.m_5989_();
	}
}
