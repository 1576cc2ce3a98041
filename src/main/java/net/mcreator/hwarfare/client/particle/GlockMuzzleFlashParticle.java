/*
 * Muzzle-flash particle with an orange tint, its own full brightness and a translucent render
 * sheet, lasting 4 ticks. Its provider passes the sprite set to each new instance. On every tick
 * it picks an animation frame from its age, grows a little, fades its alpha and slows down. Spawn
 * speed is cut to 60% and gravity is negative, so the flash drifts upward.
 */
package net.mcreator.hwarfare.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlockMuzzleFlashParticle extends TextureSheetParticle {
	/**
	 * Passed as the lifetime argument when looking up a sprite, so frames are spread across the
	 * set in proportion to its size, whatever the number of sprites.
	 */
	private static final int FRAME_COUNT = 12;
	private static final int ANIMATION_SPEED = 1;
	/**
	 * Alpha falls by this factor each tick: after 4 ticks 0.72^4 ≈ 0.27 of the start.
	 */
	private static final float FADE = 0.72F;
	private static final float SIZE_ADD = 0.009F;

	private final SpriteSet spriteSet;

	public static Provider provider(SpriteSet spriteSet) {
		return new Provider(spriteSet);
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Provider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new GlockMuzzleFlashParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected GlockMuzzleFlashParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.35f, 0.35f);
		this.f_107663_ *= 6.6f;
		this.f_107225_ = 4;
		// Negative gravity makes the particle rise slowly.
		this.f_107226_ = -0.05F;
		this.f_107219_ = false;
		this.f_107215_ = xSpeed * 0.6;
		this.f_107216_ = ySpeed * 0.6;
		this.f_107217_ = zSpeed * 0.6;
		this.m_108335_(this.spriteSet);
		// Tint multipliers: full red, 0.62 green, 0.12 blue.
		this.m_107253_(1.0f, 0.62f, 0.12f);
		// Random initial roll from 0 up to about 0.031 radians, just under 2 degrees.
		this.f_107231_ = (float) Math.random() * 0.03141593F;
	}

	// full brightness, unaffected by world light
	@Override
	public int m_6355_(float partialTick) {
		return 15728880;
	}

	@Override
	public ParticleRenderType m_7556_() {
		// The translucent sheet is needed for the alpha fade to show.
		return ParticleRenderType.f_107431_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (!this.f_107220_) {
			// For example, age 3 gives 3 % 12 + 1 = 4, then the clamp to 0..12 leaves it at 4,
			// picking the sprite 4/12 of the way through the set; with a 4-tick life only the
			// early frames are reached.
			int frame = Mth.m_14045_((int) (this.f_107224_ / ANIMATION_SPEED % FRAME_COUNT) + 1, 0, FRAME_COUNT);
			this.m_108337_(this.spriteSet.m_5819_(frame, FRAME_COUNT));
		}
		this.f_107663_ += SIZE_ADD;
		this.f_107230_ *= FADE;
		// Extra 0.93 damping on each axis, on top of the base particle's own friction.
		this.f_107215_ *= 0.93F;
		this.f_107216_ *= 0.93F;
		this.f_107217_ *= 0.93F;
	}
}
