/*
 * Supplies GeckoLib with MissleEntity's fixed geometry and animation files and a texture path read
 * from each entity.
 */
package net.mcreator.hwarfare.entity.model;

import net.mcreator.hwarfare.entity.MissleEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MissleModel extends GeoModel<MissleEntity> {
	@Override
	public ResourceLocation getAnimationResource(MissleEntity entity) {
		return new ResourceLocation("hwarfare", "animations/doomsdaymissle3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MissleEntity entity) {
		return new ResourceLocation("hwarfare", "geo/doomsdaymissle3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MissleEntity entity) {
		// The texture file is named by entity.getTexture(), whose value is placed between
		// textures/entities/ and .png without any check, so it has to match an existing texture
		// file.
		return new ResourceLocation("hwarfare", "textures/entities/" + entity.getTexture() + ".png");
	}

}
