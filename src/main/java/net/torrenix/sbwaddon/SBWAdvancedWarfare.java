package net.torrenix.sbwaddon;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The "sbwaddon" mod: hands every deferred register of the addon to the mod event bus.
 */
@Mod("sbwaddon")
public class SBWAdvancedWarfare {
    /**
     * Each register is handed to the mod event bus here, in the constructor, so its entries exist
     * once registration runs.
     */
    public SBWAdvancedWarfare() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModEntities.register(bus);
        ModBlockEntities.register(bus);
        ModSounds.register(bus);
        ModCreativeTabs.register(bus);
    }
}
