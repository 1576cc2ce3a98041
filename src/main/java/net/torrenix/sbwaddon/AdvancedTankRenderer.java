/*
 * Renders AdvancedTankEntity through VehicleRenderer with a new AdvancedTankModel, setting
 * f_114477_ to 1.25 after the parent constructor runs.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AdvancedTankRenderer extends VehicleRenderer<AdvancedTankEntity> {

    public AdvancedTankRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new AdvancedTankModel());
        this.f_114477_ = 1.25F;
    }
}
