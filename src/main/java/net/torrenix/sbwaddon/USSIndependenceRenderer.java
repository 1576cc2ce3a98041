/*
 * Draws the USS Independence with the shared vehicle renderer, giving each renderer instance its
 * own new USSIndependenceModel for the ship's resource paths.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class USSIndependenceRenderer extends VehicleRenderer<USSIndependenceEntity> {
    public USSIndependenceRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new USSIndependenceModel());
    }
}
