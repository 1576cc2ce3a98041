/*
 * Builds the renderer for F22Entity around a new F22Model and sets the inherited f_114477_ to 3.0.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class F22Renderer extends VehicleRenderer<F22Entity> {

	public F22Renderer(EntityRendererProvider.Context ctx) {
		super(ctx, new F22Model());
		this.f_114477_ = 3.0F;
	}
}
