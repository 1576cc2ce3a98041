/*
 * Supplies BlackHawkEntity's geometry, texture and animation locations and poses three bones every
 * frame from the entity's aim values. collectTransform sends the root bone to a fixed half-turn
 * and the two gun bones to rotations read from the vehicle: one from the turret angles, one from
 * the passenger weapon angles. Any other bone falls back to the parent model.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class BlackHawkModel extends VehicleModel<BlackHawkEntity> {

	/**
	 * Equals π/180 in float, so a 90 degree aim becomes about 1.5708 radians.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	@Override
	public ResourceLocation getModelResource(BlackHawkEntity animatable) {
		return new ResourceLocation("sbwaddon", "geo/black_hawk.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BlackHawkEntity animatable) {
		return new ResourceLocation("sbwaddon", "textures/entity/black_hawk.png");
	}

	@Override
	public ResourceLocation getAnimationResource(BlackHawkEntity animatable) {
		return new ResourceLocation("sbwaddon", "animations/black_hawk.animation.json");
	}

	/**
	 * Bone names are compared exactly, so a bone renamed in the geometry file gets the parent's
	 * default instead of these handlers.
	 */
	@Override
	public TransformContext<BlackHawkEntity> collectTransform(String boneName) {
		if ("black_hawk".equals(boneName)) {
			return (bone, vehicle, state) -> transformRoot(bone, vehicle, state);
		}
		if ("left_gun".equals(boneName)) {
			return (bone, vehicle, state) -> transformLeftGun(bone, vehicle, state);
		}
		if ("right_gun".equals(boneName)) {
			return (bone, vehicle, state) -> transformRightGun(bone, vehicle, state);
		}
		return super.collectTransform(boneName);
	}

	public boolean hideForTurretControllerWhileZooming() {
		return false;
	}

	/**
	 * A Y rotation of π turns the whole model half a turn, whatever the vehicle state.
	 */
	private void transformRoot(CoreGeoBone bone, BlackHawkEntity vehicle, AnimationState<BlackHawkEntity> state) {
		bone.setRotY((float) Math.PI);
	}

	private void transformLeftGun(CoreGeoBone bone, BlackHawkEntity vehicle, AnimationState<BlackHawkEntity> state) {
		float pitch = Mth.m_14036_(vehicle.getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch());
		// Yaw is negated before conversion while pitch is not. For example, a turret yaw of 30
		// degrees gives rotY of about -0.524.
		bone.setRotY(-vehicle.getTurretYRot() * DEG_TO_RAD);
		bone.setRotX(pitch * DEG_TO_RAD);
	}

	private void transformRightGun(CoreGeoBone bone, BlackHawkEntity vehicle, AnimationState<BlackHawkEntity> state) {
		// Follows the left gun's pattern but uses the gun angles and passenger weapon pitch
		// limits, so the two guns aim independently.
		float pitch = Mth.m_14036_(
				vehicle.getGunXRot(),
				vehicle.getPassengerWeaponMinPitch(),
				vehicle.getPassengerWeaponMaxPitch()
		);
		bone.setRotY(-vehicle.getGunYRot() * DEG_TO_RAD);
		bone.setRotX(pitch * DEG_TO_RAD);
	}
}
