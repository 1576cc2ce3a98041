/*
 * Supplies FlatbedEntity's geometry, texture and animation locations and adds no bone transforms
 * of its own, so every bone keeps the parent model's behaviour.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

public class FlatbedModel extends VehicleModel<FlatbedEntity> {

	@Override
	public ResourceLocation getModelResource(FlatbedEntity entity) {
		return new ResourceLocation("sbwaddon", "geo/flatbed.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FlatbedEntity entity) {
		return new ResourceLocation("sbwaddon", "textures/entity/flatbed.png");
	}

	@Override
	public ResourceLocation getAnimationResource(FlatbedEntity entity) {
		return new ResourceLocation("sbwaddon", "animations/flatbed.animation.json");
	}

	/**
	 * Returns false, the same as the other vehicle models here.
	 */
	public boolean hideForTurretControllerWhileZooming() {
		return false;
	}
}
