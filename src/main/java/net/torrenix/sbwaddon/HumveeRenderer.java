/*
 * Renders HumveeEntity through VehicleRenderer with a new HumveeModel, and sets the inherited
 * f_114477_ field to 1.8.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class HumveeRenderer extends VehicleRenderer<HumveeEntity> {

    public HumveeRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new HumveeModel());
        this.f_114477_ = 1.8f;
    }
}
