/*
 * Client renderer for the grenade entity that reuses the same ModelWow geometry as the other
 * grenade renderers and picks its own texture.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.client.model.ModelWow;
import net.mcreator.hwarfare.entity.GrenadeentityEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GrenadeentityRenderer extends MobRenderer<GrenadeentityEntity, ModelWow<GrenadeentityEntity>> {
	public GrenadeentityRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelWow<GrenadeentityEntity>(context.m_174023_(ModelWow.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(GrenadeentityEntity entity) {
		// Every GrenadeentityEntity gets this one texture whatever its state, and a new
		// ResourceLocation is built on each call.
		return new ResourceLocation("hwarfare:textures/entities/grenade.png");
	}
}
