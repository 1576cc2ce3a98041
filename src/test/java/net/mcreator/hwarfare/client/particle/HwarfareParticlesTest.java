package net.mcreator.hwarfare.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import net.mcreator.hwarfare.init.HwarfareModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.fml.loading.Host;

import org.junit.jupiter.api.Test;

/**
 * Spawns one particle of each of six hwarfare types in the client level and checks, after one
 * tick, each particle's class, its sprite, and its move by the start velocity times a per-class
 * factor. Ash and muzzle flash are then checked for lifetime, gravity, alpha, colour and the
 * velocity left after one tick.
 */
class HwarfareParticlesTest {
	@Test
	void eachTypeIsBuiltByItsProviderAndMovesAsItsClassSays() {
		Host host = Host.get();
		host.newWorld(-4, 12);
		ParticleEngine engine = Minecraft.m_91087_().f_91061_;
		// speed is the factor each class applies to the spawn velocity; only the muzzle flash
		// slows it, to 0.6.
		record Kind(SimpleParticleType type, Class<?> particle, double speed) {
		}
		List<Kind> kinds = List.of(new Kind(HwarfareModParticleTypes.ASH.get(), AshParticle.class, 1), new Kind(HwarfareModParticleTypes.THRUST.get(), ThrustParticle.class, 1),
				new Kind(HwarfareModParticleTypes.THRUST_2.get(), Thrust2Particle.class, 1), new Kind(HwarfareModParticleTypes.SMOKE.get(), SmokeParticle.class, 1),
				new Kind(HwarfareModParticleTypes.BIGBOOM.get(), BigboomParticle.class, 1), new Kind(HwarfareModParticleTypes.GLOCK_MUZZLE_FLASH.get(), GlockMuzzleFlashParticle.class, 0.6));
		// All six share the position (1, 2, 3) and the velocity (0.1, 0.2, -0.3), so the expected
		// positions differ only by speed and gravity.
		for (Kind k : kinds)
			host.clientLevel.m_7106_(k.type(), 1, 2, 3, 0.1, 0.2, -0.3);
		// Reading particle i below relies on the engine keeping its particles in spawn order.
		assertEquals(kinds.size(), engine.particles.size());
		host.tick();
		for (int i = 0; i < kinds.size(); i++) {
			Kind k = kinds.get(i);
			Particle p = engine.particles.get(i);
			assertInstanceOf(k.particle(), p);
			assertNotNull(((TextureSheetParticle) p).f_108321_);
			assertEquals(1 + 0.1 * k.speed(), p.f_107212_, 1e-9);
			// One tick moves each particle by its velocity, and y has already lost 0.04 times
			// gravity. For ash (speed 1, gravity 0.1): y = 2 + 0.2 - 0.004 = 2.196, and x = 1.1.
			// For the flash, x = 1.06.
			assertEquals(2 + 0.2 * k.speed() - 0.04 * p.f_107226_, p.f_107213_, 1e-6);
			assertEquals(3 - 0.3 * k.speed(), p.f_107214_, 1e-9);
		}
		Particle ash = engine.particles.get(0), flash = engine.particles.get(5);
		assertEquals(1000, ash.f_107225_);
		assertEquals(0.1F, ash.f_107226_);
		assertEquals(4, flash.f_107225_);
		assertEquals(0.72F, flash.f_107230_, 1e-6);
		assertEquals(List.of(1.0F, 0.62F, 0.12F), List.of(flash.f_107227_, flash.f_107228_, flash.f_107229_));
		// The flash's stored x speed is 0.1 scaled by 0.6, then by its friction after the move,
		// then by a further 0.93. z follows the same chain.
		assertEquals(0.1 * 0.6 * flash.f_172258_ * 0.93F, flash.f_107215_, 1e-9);
		assertEquals(-0.3 * 0.6 * flash.f_172258_ * 0.93F, flash.f_107217_, 1e-9);
	}
}
