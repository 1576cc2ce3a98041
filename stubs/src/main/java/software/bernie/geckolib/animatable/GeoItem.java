// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.animatable.GeoItem.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";
    AtomicLong NEXT_ID = new AtomicLong();

    // The stack's animation id, kept in its tag; a stack without one gets the next free id.
    static long getId(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(ID_NBT_KEY))
            tag.m_128356_(ID_NBT_KEY, NEXT_ID.incrementAndGet());
        return tag.m_128454_(ID_NBT_KEY);
    }

    default void triggerAnim(Entity relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        // The entity is ignored and the trigger runs on this side; GeckoLib's, on a server, sends
        // it to clients tracking that entity.
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
