/*
 * Tells GeckoLib where to find the geometry, animation and texture for Artilary2Entity; the first
 * two are fixed files, while the texture name comes from the entity itself.
 */
package net.mcreator.hwarfare.entity.model;

import net.mcreator.hwarfare.entity.Artilary2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Artilary2Model extends GeoModel<Artilary2Entity> {
	@Override
	public ResourceLocation getAnimationResource(Artilary2Entity entity) {
		return new ResourceLocation("hwarfare", "animations/artilary.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Artilary2Entity entity) {
		return new ResourceLocation("hwarfare", "geo/artilary.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Artilary2Entity entity) {
		// Builds hwarfare:textures/entities/ followed by entity.getTexture() and .png, so
		// different entities can show different skins with the same model.
		return new ResourceLocation("hwarfare", "textures/entities/" + entity.getTexture() + ".png");
	}

}
