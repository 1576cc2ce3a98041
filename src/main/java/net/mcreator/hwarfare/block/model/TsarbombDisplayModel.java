/*
 * Gives GeckoLib fixed animation, geometry and texture paths for TsarbombDisplayItem, the same
 * three files that TsarbombBlockModel returns.
 */
package net.mcreator.hwarfare.block.model;

import net.mcreator.hwarfare.block.display.TsarbombDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TsarbombDisplayModel extends GeoModel<TsarbombDisplayItem> {
	/**
	 * Each path is built afresh on every call and never depends on the passed item, so all
	 * Tsarbomb display items render identically.
	 */
	@Override
	public ResourceLocation getAnimationResource(TsarbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "animations/tasarbomb.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TsarbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "geo/tasarbomb.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TsarbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "textures/block/tasarbomb.png");
	}

}
