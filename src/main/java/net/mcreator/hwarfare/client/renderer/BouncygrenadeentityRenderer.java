/*
 * Draws the bouncy grenade entity on the client as a MobRenderer, pairing a ModelWow instance with
 * one fixed texture.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.client.model.ModelWow;
import net.mcreator.hwarfare.entity.BouncygrenadeentityEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BouncygrenadeentityRenderer extends MobRenderer<BouncygrenadeentityEntity, ModelWow<BouncygrenadeentityEntity>> {
	public BouncygrenadeentityRenderer(EntityRendererProvider.Context context) {
		// The 0f shadow radius draws no shadow, and the model is built from what context.m_174023_
		// returns for ModelWow.LAYER_LOCATION.
		super(context, new ModelWow<BouncygrenadeentityEntity>(context.m_174023_(ModelWow.LAYER_LOCATION)), 0f);
	}

	@Override
	public ResourceLocation m_5478_(BouncygrenadeentityEntity entity) {
		return new ResourceLocation("hwarfare:textures/entities/bounceygrnade.png");
	}
}
