/*
 * Declares fifteen sound events in the hwarfare namespace through one deferred register. Each
 * sound event is built only when Forge runs registration, not when this class loads. Other code
 * keeps the RegistryObject constants and resolves them with get(), which fails if called before
 * registration is done. REGISTRY has to be registered on the mod event bus before any of these
 * entries exist.
 */
package net.mcreator.hwarfare.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModSounds {
	/**
	 * This register is tied to the SOUND_EVENTS registry and the "hwarfare" mod id, so each entry
	 * below becomes hwarfare:<name>.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "hwarfare");

	/**
	 * The supplier runs only at registration time. It builds the SoundEvent from a
	 * ResourceLocation whose path repeats the registry name, so "shockwave" gives
	 * hwarfare:shockwave both as the registry entry and as the location the event names. Every
	 * entry below follows this same pattern.
	 */
	public static final RegistryObject<SoundEvent> SHOCKWAVE = REGISTRY.register("shockwave", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "shockwave")));

	public static final RegistryObject<SoundEvent> NUKE = REGISTRY.register("nuke", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "nuke")));

	public static final RegistryObject<SoundEvent> SADMCUSIC = REGISTRY.register("sadmcusic", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "sadmcusic")));

	public static final RegistryObject<SoundEvent> EARRINGING = REGISTRY.register("earringing", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "earringing")));

	public static final RegistryObject<SoundEvent> RAIDOACTIVE = REGISTRY.register("raidoactive", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "raidoactive")));

	public static final RegistryObject<SoundEvent> MAGOUT = REGISTRY.register("magout", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "magout")));

	public static final RegistryObject<SoundEvent> MAGIN = REGISTRY.register("magin", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "magin")));

	public static final RegistryObject<SoundEvent> GUNSHOT = REGISTRY.register("gunshot", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "gunshot")));

	public static final RegistryObject<SoundEvent> DING = REGISTRY.register("ding", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "ding")));

	public static final RegistryObject<SoundEvent> COCK = REGISTRY.register("cock", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "cock")));

	public static final RegistryObject<SoundEvent> NEWGUNSHOT = REGISTRY.register("newgunshot", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "newgunshot")));

	public static final RegistryObject<SoundEvent> EXPLOSION = REGISTRY.register("explosion", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "explosion")));

	public static final RegistryObject<SoundEvent> MISSLELUANCH = REGISTRY.register("missleluanch", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "missleluanch")));

	public static final RegistryObject<SoundEvent> ATILRYFIRE = REGISTRY.register("atilryfire", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "atilryfire")));

	/**
	 * Registry names must be lowercase but may contain underscores; this entry becomes
	 * hwarfare:airstrike_propeller.
	 */
	public static final RegistryObject<SoundEvent> AIRSTRIKE_PROPELLER = REGISTRY.register("airstrike_propeller", () -> SoundEvent.m_262824_(new ResourceLocation("hwarfare", "airstrike_propeller")));
}
