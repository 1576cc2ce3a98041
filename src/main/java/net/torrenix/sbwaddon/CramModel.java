/*
 * Supplies CramEntity's geometry, texture and animation locations and poses three bones every
 * frame. The root is scaled threefold, bone15 turns with turret yaw and bone16 tilts with turret
 * pitch. Any other bone keeps the parent model's transforms.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class CramModel extends VehicleModel<CramEntity> {

	/**
	 * π/180 in float, so 45 degrees becomes about 0.785 radians.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	@Override
	public ResourceLocation getModelResource(CramEntity animatable) {
		return new ResourceLocation("sbwaddon", "geo/cram.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CramEntity animatable) {
		return new ResourceLocation("sbwaddon", "textures/entity/cram.png");
	}

	@Override
	public ResourceLocation getAnimationResource(CramEntity animatable) {
		return new ResourceLocation("sbwaddon", "animations/cram.animation.json");
	}

	@Override
	public TransformContext<CramEntity> collectTransform(String boneName) {
		if ("cram_scale_root".equals(boneName)) {
			return (bone, vehicle, state) -> transformRoot(bone, vehicle, state);
		}
		if ("bone15".equals(boneName)) {
			return (bone, vehicle, state) -> transformTurret(bone, vehicle, state);
		}
		if ("bone16".equals(boneName)) {
			return (bone, vehicle, state) -> transformBarrel(bone, vehicle, state);
		}
		return super.collectTransform(boneName);
	}

	public boolean hideForTurretControllerWhileZooming() {
		return false;
	}

	private void transformRoot(CoreGeoBone bone, CramEntity vehicle, AnimationState<CramEntity> state) {
		// Triples the model on every axis, so the whole bone tree renders three times its authored
		// size.
		bone.updateScale(3.0F, 3.0F, 3.0F);
	}

	private void transformTurret(CoreGeoBone bone, CramEntity vehicle, AnimationState<CramEntity> state) {
		// Yaw is applied without negation here, unlike the gun bones in BlackHawkModel.
		bone.setRotY(vehicle.getTurretYRot() * DEG_TO_RAD);
	}

	private void transformBarrel(CoreGeoBone bone, CramEntity vehicle, AnimationState<CramEntity> state) {
		// Pitch goes through the same Mth.m_14036_ call with the turret's min and max pitch that
		// CramEntity uses for the smoke direction, and is then negated for the bone.
		float pitch = Mth.m_14036_(vehicle.getTurretXRot(), vehicle.getTurretMinPitch(), vehicle.getTurretMaxPitch());
		bone.setRotX(-pitch * DEG_TO_RAD);
	}
}
