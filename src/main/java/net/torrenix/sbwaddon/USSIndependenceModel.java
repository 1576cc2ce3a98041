/*
 * Supplies the USS Independence vehicle's geo model, texture and animation as fixed paths in the
 * sbwaddon namespace. Each getter ignores the entity it is given, so every ship instance uses the
 * same three files, and hideForTurretControllerWhileZooming reports false for all of them.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

public class USSIndependenceModel extends VehicleModel<USSIndependenceEntity> {
    @Override
    public ResourceLocation getModelResource(USSIndependenceEntity animatable) {
        return new ResourceLocation("sbwaddon", "geo/uss_independence.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(USSIndependenceEntity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/uss_independence.png");
    }

    @Override
    public ResourceLocation getAnimationResource(USSIndependenceEntity animatable) {
        return new ResourceLocation("sbwaddon", "animations/uss_independence.animation.json");
    }

    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
