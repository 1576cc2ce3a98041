/*
 * Tells GeckoLib which animation, geometry and texture files to load for Glock17Item. Each method
 * ignores its argument, so every instance shares the same three assets.
 */
package net.mcreator.hwarfare.item.model;

import net.mcreator.hwarfare.item.Glock17Item;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Glock17ItemModel extends GeoModel<Glock17Item> {
	@Override
	public ResourceLocation getAnimationResource(Glock17Item animatable) {
		// Paths resolve inside the mod's assets folder, so this points to
		// assets/hwarfare/animations/glock1733.animation.json.
		return new ResourceLocation("hwarfare", "animations/glock1733.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Glock17Item animatable) {
		return new ResourceLocation("hwarfare", "geo/glock1733.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Glock17Item animatable) {
		return new ResourceLocation("hwarfare", "textures/item/glock17cooll.png");
	}
}
