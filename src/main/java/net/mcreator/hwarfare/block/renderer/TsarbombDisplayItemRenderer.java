/*
 * Draws TsarbombDisplayItem through GeckoLib, taking geometry, animation and texture from a
 * TsarbombDisplayModel created in the constructor.
 */
package net.mcreator.hwarfare.block.renderer;

import net.mcreator.hwarfare.block.display.TsarbombDisplayItem;
import net.mcreator.hwarfare.block.model.TsarbombDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TsarbombDisplayItemRenderer extends GeoItemRenderer<TsarbombDisplayItem> {
	public TsarbombDisplayItemRenderer() {
		super(new TsarbombDisplayModel());
	}

	/**
	 * Builds the render type with m_110473_ from getTextureLocation instead of the texture
	 * argument, so changing the model's texture path changes it here too.
	 */
	@Override
	public RenderType getRenderType(TsarbombDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
