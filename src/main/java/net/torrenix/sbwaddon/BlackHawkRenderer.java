/*
 * Builds the renderer for BlackHawkEntity around a new BlackHawkModel and sets the inherited
 * f_114477_ to 3.8.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BlackHawkRenderer extends VehicleRenderer<BlackHawkEntity> {

	public BlackHawkRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new BlackHawkModel());
		this.f_114477_ = 3.8F;
	}
}
