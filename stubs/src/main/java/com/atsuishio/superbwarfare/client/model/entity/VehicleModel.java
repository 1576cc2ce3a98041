// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.client.model.entity.VehicleModel: per-bone transforms after animation.
package com.atsuishio.superbwarfare.client.model.entity;

import java.util.List;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.util.Mth;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public abstract class VehicleModel<T extends GeoVehicleEntity> extends GeoModel<T> {
    private float turretYRot, turretXRot;

    @FunctionalInterface
    public interface TransformContext<T extends GeoVehicleEntity> {
        void transform(CoreGeoBone bone, T vehicle, AnimationState<T> state);
    }

    // The transform for a bone, or null; "barrel" pitches with the turret within its limits.
    public TransformContext<T> collectTransform(String boneName) {
        if ("barrel".equals(boneName))
            return (bone, vehicle, state) -> bone.setRotX(-Mth.m_14036_(vehicle.getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch()) * 0.017453292F);
        return null;
    }

    // Turret angles of the vehicle being drawn.
    public float getTurretYRot() {
        return turretYRot;
    }

    public float getTurretXRot() {
        return turretXRot;
    }

    // After the controllers ran: every bone of the model (those the processor holds) gets its transform.
    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        turretYRot = animatable.getTurretYRot();
        turretXRot = animatable.getTurretXRot();
        for (GeoBone bone : List.copyOf(getAnimationProcessor().bones.values())) {
            TransformContext<T> transform = collectTransform(bone.getName());
            if (transform != null)
                transform.transform(bone, animatable, animationState);
        }
    }
}
