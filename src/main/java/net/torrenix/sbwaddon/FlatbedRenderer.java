/*
 * Renders FlatbedEntity through the shared VehicleRenderer, passing it a new FlatbedModel for
 * geometry and animation.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class FlatbedRenderer extends VehicleRenderer<FlatbedEntity> {

    public FlatbedRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new FlatbedModel());
    }
}
