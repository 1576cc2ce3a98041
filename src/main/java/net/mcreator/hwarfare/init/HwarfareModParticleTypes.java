/*
 * Declares the mod's particle types in a deferred register. Each one is a SimpleParticleType,
 * which carries no extra data, so spawning one needs only the type plus a position and a velocity.
 */
package net.mcreator.hwarfare.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "hwarfare");
	/**
	 * The boolean is the override-limiter flag. With false, the client's distance and
	 * particle-setting culling applies to the type. With true, used for THRUST and BIGBOOM, the
	 * particles show regardless.
	 */
	public static final RegistryObject<SimpleParticleType> ASH = REGISTRY.register("ash", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> THRUST = REGISTRY.register("thrust", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> THRUST_2 = REGISTRY.register("thrust_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BIGBOOM = REGISTRY.register("bigboom", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GLOCK_MUZZLE_FLASH = REGISTRY.register("glock_muzzle_flash", () -> new SimpleParticleType(false));
}
