/*
 * Points GeckoLib at the asset files for TsarbombTileEntity. Every getter ignores its argument and
 * returns a fixed path.
 */
package net.mcreator.hwarfare.block.model;

import net.mcreator.hwarfare.block.entity.TsarbombTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TsarbombBlockModel extends GeoModel<TsarbombTileEntity> {
	/**
	 * These are the same tasarbomb files the Bigbomb models use, so the two blocks share one look
	 * and one animation set.
	 */
	@Override
	public ResourceLocation getAnimationResource(TsarbombTileEntity animatable) {
		return new ResourceLocation("hwarfare", "animations/tasarbomb.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TsarbombTileEntity animatable) {
		return new ResourceLocation("hwarfare", "geo/tasarbomb.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TsarbombTileEntity animatable) {
		return new ResourceLocation("hwarfare", "textures/block/tasarbomb.png");
	}

}
