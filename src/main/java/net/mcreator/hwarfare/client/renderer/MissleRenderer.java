/*
 * Draws MissleEntity through GeckoLib's GeoEntityRenderer, using a new MissleModel for each
 * renderer instance, and sets the inherited f_114477_ to 0.5.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.entity.MissleEntity;
import net.mcreator.hwarfare.entity.model.MissleModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MissleRenderer extends GeoEntityRenderer<MissleEntity> {
	public MissleRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MissleModel());
		this.f_114477_ = 0.5f;
	}
}
