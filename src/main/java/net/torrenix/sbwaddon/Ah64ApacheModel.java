/*
 * GeckoLib model for the Apache that supplies the geo, texture and animation paths under the
 * sbwaddon namespace and overrides some bone transforms. The root bone is turned half a turn about
 * Y. The chain_gun and sensor_turret bones follow the vehicle's turret angles, and all other bones
 * fall back to VehicleModel.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class Ah64ApacheModel extends VehicleModel<Ah64ApacheEntity> {
    /**
     * pi/180, turning the degree angles read from the vehicle into the radians that bone rotations
     * take.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    @Override
    public ResourceLocation getModelResource(Ah64ApacheEntity animatable) {
        return new ResourceLocation("sbwaddon", "geo/ah_64_apache.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Ah64ApacheEntity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/ah_64_apache.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Ah64ApacheEntity animatable) {
        return new ResourceLocation("sbwaddon", "animations/ah_64_apache.animation.json");
    }

    @Override
    public TransformContext<Ah64ApacheEntity> collectTransform(String boneName) {
        if ("ah_64_apache".equals(boneName)) {
            return this::transformRoot;
        }

        if ("chain_gun".equals(boneName) || "sensor_turret".equals(boneName)) {
            return this::transformTurret;
        }

        return super.collectTransform(boneName);
    }

    private void transformRoot(CoreGeoBone bone, Ah64ApacheEntity vehicle, AnimationState<Ah64ApacheEntity> state) {
        // Pi radians, which is 180 degrees, set on every frame whatever the vehicle's state.
        bone.setRotY((float) Math.PI);
    }

    private void transformTurret(CoreGeoBone bone, Ah64ApacheEntity vehicle, AnimationState<Ah64ApacheEntity> state) {
        // Pitch goes through Mth.m_14036_ with the turret's min and max pitch as its other
        // arguments before conversion.
        float pitch = Mth.m_14036_(vehicle.getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch());

        // Yaw is negated, so a turret yaw of 90 degrees becomes -90 * DEG_TO_RAD, about -1.571
        // radians.
        bone.setRotY(-vehicle.getTurretYRot() * DEG_TO_RAD);
        bone.setRotX(pitch * DEG_TO_RAD);
    }

    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
