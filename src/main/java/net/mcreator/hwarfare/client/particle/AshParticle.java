/*
 * Client particle whose nested provider builds one instance per spawn, handing it the shared
 * sprite set. Each particle has a 0.2 collision box, a quad five times its base size, and a
 * 1000-tick lifetime. It ignores block collisions, falls under gravity 0.1, and starts at the
 * speed it was spawned with. It draws on the opaque sheet, and after each tick the sprite is set
 * again from a fixed frame.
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
public class AshParticle extends TextureSheetParticle {
	public static AshParticle.AshParticleProvider provider(SpriteSet spriteSet) {
		return new AshParticle.AshParticleProvider(spriteSet);
	}

	public static class AshParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public AshParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new AshParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected AshParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// Collision box is 0.2 square; the quad scale below multiplies the randomly chosen base
		// size by 5.
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ *= 5;
		this.f_107225_ = 1000;
		this.f_107226_ = 0.1F;
		this.f_107219_ = false;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		// A random sprite is picked at spawn; the first tick that leaves the particle alive
		// replaces it.
		this.m_108339_(this.spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// Age is an integer, so age / 1 % 1 is 0 on every tick and the frame is always 1; get(1,
		// 1) then picks the last sprite of the set.
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_((int) (this.f_107224_ / 1 % 1) + 1, 1));
	}
}
