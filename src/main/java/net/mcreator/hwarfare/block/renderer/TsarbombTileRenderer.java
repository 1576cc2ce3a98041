/*
 * Renders TsarbombTileEntity blocks with GeckoLib, backed by a TsarbombBlockModel.
 */
package net.mcreator.hwarfare.block.renderer;

import net.mcreator.hwarfare.block.entity.TsarbombTileEntity;
import net.mcreator.hwarfare.block.model.TsarbombBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TsarbombTileRenderer extends GeoBlockRenderer<TsarbombTileEntity> {
	/**
	 * Each renderer instance owns its own model object.
	 */
	public TsarbombTileRenderer() {
		super(new TsarbombBlockModel());
	}

	/**
	 * Passes the texture found through getTextureLocation to m_110473_; the texture argument,
	 * bufferSource and partialTick are not read.
	 */
	@Override
	public RenderType getRenderType(TsarbombTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
