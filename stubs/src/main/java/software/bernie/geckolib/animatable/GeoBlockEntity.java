// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.animatable.GeoBlockEntity.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(@Nullable String controllerName, String animName) {
        // This runs locally on either side, while GeckoLib sends server calls to tracking clients.
        getAnimatableInstanceCache().getManagerForId(((BlockEntity) this).m_58899_().hashCode()).tryTriggerAnimation(controllerName, animName);
    }
}
