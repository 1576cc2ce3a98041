/*
 * Renders the incendiary grenade entity with the shared ModelWow geometry; only the generic type
 * and the texture path differ from the plain grenade renderer.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.client.model.ModelWow;
import net.mcreator.hwarfare.entity.IncendiarygrenadeentityEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IncendiarygrenadeentityRenderer extends MobRenderer<IncendiarygrenadeentityEntity, ModelWow<IncendiarygrenadeentityEntity>> {
	public IncendiarygrenadeentityRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0f means nothing is drawn beneath the entity.
		super(context, new ModelWow<IncendiarygrenadeentityEntity>(context.m_174023_(ModelWow.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(IncendiarygrenadeentityEntity entity) {
		return new ResourceLocation("hwarfare:textures/entities/incendiary.png");
	}
}
