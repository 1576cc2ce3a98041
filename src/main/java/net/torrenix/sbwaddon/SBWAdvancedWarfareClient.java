/*
 * Registers, on the client's mod event bus only, the seat-change key bindings for three vehicles
 * and the renderers for the addon's entities and its track block entity.
 */
package net.torrenix.sbwaddon;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sbwaddon", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SBWAdvancedWarfareClient {

    /**
     * Each vehicle's CHANGE_SEAT mapping has to be registered through this event before the game
     * binds it.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(Ah64ApacheClientControls.CHANGE_SEAT);
        event.register(HumveeClientControls.CHANGE_SEAT);
        event.register(BlackHawkClientControls.CHANGE_SEAT);
    }

    /**
     * Maps each entity type, taken from its registry holder, to a renderer constructor that the
     * game calls later with its context; the track block entity gets its renderer the same way.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.ADVANCED_TANK.get(), AdvancedTankRenderer::new);
        event.registerEntityRenderer(ModEntities.B29.get(), B29Renderer::new);
        event.registerEntityRenderer(ModEntities.F_22.get(), F22Renderer::new);
        event.registerEntityRenderer(ModEntities.AH_64_APACHE.get(), Ah64ApacheRenderer::new);
        event.registerEntityRenderer(ModEntities.BLACK_HAWK.get(), BlackHawkRenderer::new);
        event.registerEntityRenderer(ModEntities.USS_INDEPENDENCE.get(), USSIndependenceRenderer::new);
        event.registerEntityRenderer(ModEntities.AIRCRAFT_CARRIER.get(), AircraftCarrierRenderer::new);
        event.registerEntityRenderer(ModEntities.CRAM.get(), CramRenderer::new);
        event.registerEntityRenderer(ModEntities.HUMVEE.get(), HumveeRenderer::new);
        event.registerEntityRenderer(ModEntities.TRAIN.get(), TrainRenderer::new);
        event.registerEntityRenderer(ModEntities.FLATBED.get(), FlatbedRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TRAIN_TRACK.get(), TrainTrackRenderer::new);
    }
}
