/*
 * Points the train's model at its geometry, texture and animation files under the sbwaddon
 * namespace.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

public class TrainModel extends VehicleModel<TrainEntity> {
    @Override
    public ResourceLocation getModelResource(TrainEntity entity) {
        return new ResourceLocation("sbwaddon", "geo/train.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TrainEntity entity) {
        return new ResourceLocation("sbwaddon", "textures/entity/train.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TrainEntity entity) {
        return new ResourceLocation("sbwaddon", "animations/train.animation.json");
    }

    /**
     * Answers false for every train, whatever its state.
     */
    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
