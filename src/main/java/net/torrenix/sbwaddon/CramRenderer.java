/*
 * Builds the renderer for CramEntity around a new CramModel and sets the inherited f_114477_ to
 * 5.25.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CramRenderer extends VehicleRenderer<CramEntity> {

	public CramRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new CramModel());
		this.f_114477_ = 5.25F;
	}
}
