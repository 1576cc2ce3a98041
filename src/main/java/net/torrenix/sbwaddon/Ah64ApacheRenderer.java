/*
 * Draws the Apache through VehicleRenderer with a new Ah64ApacheModel and sets f_114477_ to 3.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class Ah64ApacheRenderer extends VehicleRenderer<Ah64ApacheEntity> {

    public Ah64ApacheRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new Ah64ApacheModel());
        this.f_114477_ = 3;
    }
}
