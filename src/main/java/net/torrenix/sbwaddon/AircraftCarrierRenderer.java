/*
 * Builds the carrier renderer on the shared vehicle renderer with a new AircraftCarrierModel and
 * sets the inherited field f_114477_ to 8.0.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AircraftCarrierRenderer extends VehicleRenderer<AircraftCarrierEntity> {
    public AircraftCarrierRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new AircraftCarrierModel());
        this.f_114477_ = 8.0F;
    }
}
