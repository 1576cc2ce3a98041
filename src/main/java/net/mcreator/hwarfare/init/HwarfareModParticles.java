/*
 * Gives each particle type from HwarfareModParticleTypes its client-side provider when Forge posts
 * RegisterParticleProvidersEvent on the mod bus. registerSpriteSet passes the sprite set loaded
 * for that type to the class's provider method, which builds particles from it. A type left out
 * here would have no provider and could not be shown.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.client.particle.AshParticle;
import net.mcreator.hwarfare.client.particle.BigboomParticle;
import net.mcreator.hwarfare.client.particle.GlockMuzzleFlashParticle;
import net.mcreator.hwarfare.client.particle.SmokeParticle;
import net.mcreator.hwarfare.client.particle.Thrust2Particle;
import net.mcreator.hwarfare.client.particle.ThrustParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HwarfareModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() here relies on the particle type register having already run, which Forge
		// ensures before posting this event.
		event.registerSpriteSet(HwarfareModParticleTypes.ASH.get(), AshParticle::provider);
		event.registerSpriteSet(HwarfareModParticleTypes.THRUST.get(), ThrustParticle::provider);
		event.registerSpriteSet(HwarfareModParticleTypes.THRUST_2.get(), Thrust2Particle::provider);
		event.registerSpriteSet(HwarfareModParticleTypes.SMOKE.get(), SmokeParticle::provider);
		event.registerSpriteSet(HwarfareModParticleTypes.BIGBOOM.get(), BigboomParticle::provider);
		event.registerSpriteSet(HwarfareModParticleTypes.GLOCK_MUZZLE_FLASH.get(), GlockMuzzleFlashParticle::provider);
	}
}
