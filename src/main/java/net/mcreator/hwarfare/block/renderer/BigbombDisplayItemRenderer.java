/*
 * Draws BigbombDisplayItem with GeckoLib, using the assets named by BigbombDisplayModel.
 */
package net.mcreator.hwarfare.block.renderer;

import net.mcreator.hwarfare.block.display.BigbombDisplayItem;
import net.mcreator.hwarfare.block.model.BigbombDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class BigbombDisplayItemRenderer extends GeoItemRenderer<BigbombDisplayItem> {
	/**
	 * Each renderer builds its own model instance here.
	 */
	public BigbombDisplayItemRenderer() {
		super(new BigbombDisplayModel());
	}

	/**
	 * Ignores the texture argument and builds the render type with m_110473_ from
	 * getTextureLocation, which reads the model's fixed texture path.
	 */
	@Override
	public RenderType getRenderType(BigbombDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
