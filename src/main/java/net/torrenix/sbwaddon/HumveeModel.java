/*
 * Points GeckoLib at the Humvee model, texture and animation files, and adjusts two bones. During
 * HumveeEntity's upside-down phase, the bb_main bone is raised by getUpsideDownVisualYOffset;
 * otherwise it stays at 0. The turret_gun bone uses the parent's barrel transform, and all other
 * bones use the parent's handling.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class HumveeModel extends VehicleModel<HumveeEntity> {

    @Override
    public ResourceLocation getModelResource(HumveeEntity animatable) {
        return new ResourceLocation("sbwaddon", "geo/humvee.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HumveeEntity animatable) {
        return new ResourceLocation("sbwaddon", "textures/entity/humvee.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HumveeEntity animatable) {
        return new ResourceLocation("sbwaddon", "animations/humvee.animation.json");
    }

    @Override
    public TransformContext<HumveeEntity> collectTransform(String boneName) {
        if ("bb_main".equals(boneName)) {
            // Returns a custom transform for the root bone instead of the parent's.
            return (bone, entity, state) -> transformRoot(bone, entity, state);
        }
        if ("turret_gun".equals(boneName)) {
            // The Humvee geo names its barrel "turret_gun"; reuse the shared "barrel" transform.
            return super.collectTransform("barrel");
        }
        return super.collectTransform(boneName);
    }

    private void transformRoot(CoreGeoBone bone, HumveeEntity entity, AnimationState<HumveeEntity> state) {
        // The height is 7.0 during the first 16 ticks after a flip and 5.5 after that; it is 0
        // whenever the recovery phase is not active.
        bone.setPosY(entity.isUpsideDownRecoveryActive() ? entity.getUpsideDownVisualYOffset() : 0.0f);
    }

    public boolean hideForTurretControllerWhileZooming() {
        return false;
    }
}
