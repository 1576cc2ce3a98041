/*
 * Supplies the geo model, texture and animation paths in the sbwaddon namespace for B29Entity and
 * replaces the transforms of the bones named b29_turret and b29_barrel, leaving every other bone
 * to VehicleModel. Turret angles are multiplied by DEG_TO_RAD (π/180) before being set on the
 * bone.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class B29Model extends VehicleModel<B29Entity> {
    private static final float DEG_TO_RAD = 0.017453292f;

    @Override
    public ResourceLocation getModelResource(B29Entity animatable) {
        return new ResourceLocation("sbwaddon", "geo/b29.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(B29Entity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/b29.png");
    }

    @Override
    public ResourceLocation getAnimationResource(B29Entity animatable) {
        return new ResourceLocation("sbwaddon", "animations/b29.animation.json");
    }

    /**
     * Matching is by exact, case-sensitive bone name, and each matching call returns a new lambda.
     */
    @Override
    public TransformContext<B29Entity> collectTransform(String boneName) {
        if ("b29_turret".equals(boneName)) {
            return (bone, vehicle, state) -> this.transformTurret(bone, vehicle, state);
        }
        if ("b29_barrel".equals(boneName)) {
            return (bone, vehicle, state) -> this.transformBarrel(bone, vehicle, state);
        }
        return super.collectTransform(boneName);
    }

    /**
     * Yaw is negated before conversion, so the bone turns opposite to the sign getTurretYRot
     * reports.
     */
    private void transformTurret(CoreGeoBone bone, B29Entity vehicle, AnimationState<B29Entity> state) {
        bone.setRotY(-this.getTurretYRot() * DEG_TO_RAD);
    }

    /**
     * Pitch passes through Mth.m_14036_ with the vehicle's min and max turret pitch, then is
     * converted without negation, unlike the turret yaw.
     */
    private void transformBarrel(CoreGeoBone bone, B29Entity vehicle, AnimationState<B29Entity> state) {
        float pitch = Mth.m_14036_(this.getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch());
        bone.setRotX(pitch * DEG_TO_RAD);
    }

    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
