/*
 * Gives GeckoLib fixed animation, geometry and texture paths for BigbombDisplayItem. They are
 * identical to those of BigbombBlockModel, so the held item and the placed block look alike.
 */
package net.mcreator.hwarfare.block.model;

import net.mcreator.hwarfare.block.display.BigbombDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BigbombDisplayModel extends GeoModel<BigbombDisplayItem> {
	/**
	 * The argument is never read, so every display item gets the same files.
	 */
	@Override
	public ResourceLocation getAnimationResource(BigbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "animations/tasarbomb.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BigbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "geo/tasarbomb.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BigbombDisplayItem animatable) {
		return new ResourceLocation("hwarfare", "textures/block/tasarbomb.png");
	}

}
