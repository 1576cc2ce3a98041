/*
 * Supplies GeckoLib with the animation, geometry and texture files for BigbombTileEntity. Each
 * getter ignores its argument and returns a fixed hwarfare path.
 */
package net.mcreator.hwarfare.block.model;

import net.mcreator.hwarfare.block.entity.BigbombTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BigbombBlockModel extends GeoModel<BigbombTileEntity> {

    /**
     * The three sibling models return these same tasarbomb paths, so renaming an asset means
     * editing all four models.
     */
    @Override
    public ResourceLocation getAnimationResource (BigbombTileEntity animatable) {
        return new ResourceLocation("hwarfare", "animations/tasarbomb.animation.json");
    }

    @Override
    public ResourceLocation getModelResource (BigbombTileEntity animatable) {
        return new ResourceLocation("hwarfare", "geo/tasarbomb.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource (BigbombTileEntity animatable) {
        return new ResourceLocation("hwarfare", "textures/block/tasarbomb.png");
    }
}
