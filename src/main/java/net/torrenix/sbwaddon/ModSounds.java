/*
 * Registers four sound events, two for the CRAM and two for the P90 magazine, under the sbwaddon
 * namespace. Each event's ResourceLocation path repeats its registry name, so renaming one means
 * renaming both.
 */
package net.torrenix.sbwaddon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Must equal the namespace literal the other registers pass, or these sounds land under a
     * different id.
     */
    private static final String MODID = "sbwaddon";

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    public static final RegistryObject<SoundEvent> CRAM_SPIN_UP = SOUNDS.register(
            "cram_spin_up",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation(MODID, "cram_spin_up")
            )
    );


    public static final RegistryObject<SoundEvent> CRAM_FIRING = SOUNDS.register(
            "cram_firing",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation(MODID, "cram_firing")
            )
    );

    public static final RegistryObject<SoundEvent> P90_MAG_OUT = SOUNDS.register(
            "p90_mag_out",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation(MODID, "p90_mag_out")
            )
    );

    public static final RegistryObject<SoundEvent> P90_MAG_IN = SOUNDS.register(
            "p90_mag_in",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation(MODID, "p90_mag_in")
            )
    );

    /**
     * Needs the mod event bus like the other register methods; without it, get on these sound
     * fields fails.
     */
    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
