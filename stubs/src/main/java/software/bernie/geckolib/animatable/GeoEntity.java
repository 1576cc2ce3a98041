// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.animatable.GeoEntity.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /** On the client the named controller plays the animation; on the server it is sent to the client copy of this entity. */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        Entity self = (Entity) this;
        if (self.m_9236_().f_46443_) {
            getAnimatableInstanceCache().getManagerForId(self.m_19879_()).tryTriggerAnimation(controllerName, animName);
            return;
        }
        var clientLevel = Minecraft.m_91087_().f_91073_;
        if (clientLevel != null && clientLevel.m_6815_(self.m_19879_()) instanceof GeoEntity twin && twin != this)
            twin.triggerAnim(controllerName, animName);
    }
}
