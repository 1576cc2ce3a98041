/*
 * Draws MissleupdsidedownEntity through GeckoLib's GeoEntityRenderer, using a new
 * MissleupdsidedownModel for each renderer instance, and sets the inherited f_114477_ to 0.5 as
 * the other renderers do.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.entity.MissleupdsidedownEntity;
import net.mcreator.hwarfare.entity.model.MissleupdsidedownModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MissleupdsidedownRenderer extends GeoEntityRenderer<MissleupdsidedownEntity> {
	public MissleupdsidedownRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MissleupdsidedownModel());
		this.f_114477_ = 0.5f;
	}
}
