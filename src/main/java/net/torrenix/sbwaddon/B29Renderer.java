/*
 * Renders B29Entity through VehicleRenderer with a new B29Model and sets f_114477_ to 4.0f.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class B29Renderer extends VehicleRenderer<B29Entity> {
    public B29Renderer(EntityRendererProvider.Context ctx) {
        super(ctx, new B29Model());
        this.f_114477_ = 4.0f;
    }
}
