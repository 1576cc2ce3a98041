/*
 * GeckoLib model for MissleupdsidedownEntity with the same layout as the upright missile model,
 * but it points at separate upside-down geometry and animation files and still chooses the texture
 * per entity.
 */
package net.mcreator.hwarfare.entity.model;

import net.mcreator.hwarfare.entity.MissleupdsidedownEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MissleupdsidedownModel extends GeoModel<MissleupdsidedownEntity> {
	@Override
	public ResourceLocation getAnimationResource(MissleupdsidedownEntity entity) {
		// These ids are matched against resource file names exactly as spelled, so renaming either
		// file means changing the string here too.
		return new ResourceLocation("hwarfare", "animations/doomsdaymissle3upsideodown.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MissleupdsidedownEntity entity) {
		return new ResourceLocation("hwarfare", "geo/doomsdaymissle3upsideodown.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MissleupdsidedownEntity entity) {
		return new ResourceLocation("hwarfare", "textures/entities/" + entity.getTexture() + ".png");
	}

}
