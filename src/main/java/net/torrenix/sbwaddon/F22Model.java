/*
 * Supplies F22Entity's geometry, texture and animation locations and adds two per-frame bone
 * rules. The root is scaled 2.5 times, and bone15, bone16 and bone17 are shown or hidden with
 * their children according to the entity's shouldHideGearBones. Any other bone keeps the parent
 * model's transforms.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class F22Model extends VehicleModel<F22Entity> {

	@Override
	public ResourceLocation getModelResource(F22Entity animatable) {
		return new ResourceLocation("sbwaddon", "geo/f_22.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(F22Entity animatable) {
		return new ResourceLocation("sbwaddon", "textures/entity/f22_raptor.png");
	}

	@Override
	public ResourceLocation getAnimationResource(F22Entity animatable) {
		return new ResourceLocation("sbwaddon", "animations/f_22.animation.json");
	}

	@Override
	public TransformContext<F22Entity> collectTransform(String boneName) {
		if ("f22_scale_root".equals(boneName)) {
			return (bone, vehicle, state) -> transformRoot(bone, vehicle, state);
		}
		if ("bone15".equals(boneName) || "bone16".equals(boneName) || "bone17".equals(boneName)) {
			return (bone, vehicle, state) -> transformGearBone(bone, vehicle, state);
		}
		return super.collectTransform(boneName);
	}

	private void transformRoot(CoreGeoBone bone, F22Entity vehicle, AnimationState<F22Entity> state) {
		bone.updateScale(2.5F, 2.5F, 2.5F);
	}

	private void transformGearBone(CoreGeoBone bone, F22Entity vehicle, AnimationState<F22Entity> state) {
		// The flag is read on every frame, so these bones track the entity's state without a
		// separate toggle. Hiding the children as well removes the whole subtree.
		bone.setHidden(vehicle.shouldHideGearBones());
		bone.setChildrenHidden(vehicle.shouldHideGearBones());
	}
}
