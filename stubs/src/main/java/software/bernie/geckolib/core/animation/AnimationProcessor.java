// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animation.AnimationProcessor.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    // No geo file is read: a bone is made the first time it is asked for and kept with the values written to it.
    public final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public CoreGeoBone getBone(String boneName) {
        // GeckoLib returns null for unknown names instead.
        return bones.computeIfAbsent(boneName, GeoBone::new);
    }
}
