/*
 * Geckolib model for AdvancedTankEntity that loads the t_32 geometry, texture and animation from
 * the sbwaddon namespace. collectTransform gives the root, turret and hexadecagon63 bones their
 * own transforms and passes every other bone to VehicleModel. These transforms read the tank's
 * recovery state, its pitch limits and the turret angles.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class AdvancedTankModel extends VehicleModel<AdvancedTankEntity> {

    /**
     * Pi divided by 180 as a float, used to turn degree values into the radians the bones take.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    @Override
    public ResourceLocation getModelResource(AdvancedTankEntity animatable) {
        return new ResourceLocation("sbwaddon", "geo/t_32.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AdvancedTankEntity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/t_32.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AdvancedTankEntity animatable) {
        return new ResourceLocation("sbwaddon", "animations/t_32.animation.json");
    }

    @Override
    public VehicleModel.TransformContext<AdvancedTankEntity> collectTransform(String boneName) {
        // Bone names are compared exactly, case included, and each match returns a lambda that
        // calls this model.
        if ("root".equals(boneName)) {
            return (bone, vehicle, state) -> transformRoot(bone, vehicle, state);
        }

        if ("turret".equals(boneName)) {
            return (bone, vehicle, state) -> transformTurret(bone, vehicle, state);
        }

        if ("hexadecagon63".equals(boneName)) {
            return (bone, vehicle, state) -> transformBarrel(bone, vehicle, state);
        }

        return super.collectTransform(boneName);
    }

    private void transformRoot(CoreGeoBone bone, AdvancedTankEntity vehicle, AnimationState<AdvancedTankEntity> state) {
        // Lifts the root bone by 14 or 11 while the tank is locked upside down, and by 0
        // otherwise.
        bone.setPosY(vehicle.isUpsideDownRecoveryActive() ? vehicle.getUpsideDownVisualYOffset() : 0.0f);
    }

    private void transformTurret(CoreGeoBone bone, AdvancedTankEntity vehicle, AnimationState<AdvancedTankEntity> state) {
        // Adds 180 degrees to the turret yaw before converting it. Yaw 0 gives pi radians, and yaw
        // 90 gives 270 degrees, about 4.71 radians.
        bone.setRotY((180.0f + getTurretYRot()) * DEG_TO_RAD);
    }

    private void transformBarrel(CoreGeoBone bone, AdvancedTankEntity vehicle, AnimationState<AdvancedTankEntity> state) {
        // Keeps the pitch within the tank's -30 to 22.5 limits. For example, 40 becomes 22.5,
        // giving a rotX of about -0.393.
        float pitch = Mth.m_14036_(getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch());

        // The barrel bone rotates opposite to the turret pitch sign.
        bone.setRotX(-pitch * DEG_TO_RAD);
    }

    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }

    public float getTrackDistance() {
        return 0.25f;
    }
}
