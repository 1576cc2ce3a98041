// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache.
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    // An item is one object for many stacks, so it keeps a manager per id; any other animatable has one manager.
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        return (AnimatableManager<T>) managers.computeIfAbsent(animatable instanceof GeoItem ? uniqueId : 0L, id -> new AnimatableManager<>(animatable));
    }
}
