/*
 * Renders BigbombTileEntity blocks through GeckoLib with the assets of BigbombBlockModel.
 */
package net.mcreator.hwarfare.block.renderer;

import net.mcreator.hwarfare.block.entity.BigbombTileEntity;
import net.mcreator.hwarfare.block.model.BigbombBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BigbombTileRenderer extends GeoBlockRenderer<BigbombTileEntity>{

    public BigbombTileRenderer() {
        super(new BigbombBlockModel());
    }

    /**
     * The texture parameter goes unused. m_110473_ receives the location from getTextureLocation,
     * which is the model's fixed tasarbomb texture, so the render type is the same for every
     * instance.
     */
    @Override
    public RenderType getRenderType(BigbombTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
