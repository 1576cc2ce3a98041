/*
 * Points the shared vehicle model at the carrier's geometry, texture and animation files in the
 * sbwaddon namespace, using the same paths for every instance.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

public class AircraftCarrierModel extends VehicleModel<AircraftCarrierEntity> {
    @Override
    public ResourceLocation getModelResource(AircraftCarrierEntity animatable) {
        return new ResourceLocation("sbwaddon", "geo/aircraft_carrier.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AircraftCarrierEntity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/aircraft_carrier.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AircraftCarrierEntity animatable) {
        return new ResourceLocation("sbwaddon", "animations/aircraft_carrier.animation.json");
    }

    /**
     * Returns false for every carrier, whatever its state.
     */
    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
