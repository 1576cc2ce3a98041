// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animation.RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animName) {
        return then(animName, Animation.LoopType.PLAY_ONCE);
    }

    public RawAnimation thenLoop(String animName) {
        return then(animName, Animation.LoopType.LOOP);
    }

    public RawAnimation thenPlayAndHold(String animName) {
        return then(animName, Animation.LoopType.HOLD_ON_LAST_FRAME);
    }

    public RawAnimation then(String animName, Animation.LoopType loopType) {
        animationList.add(new Stage(animName, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return animationList;
    }

    // Ends by itself: its last stage plays once.
    boolean playsOnce() {
        // Not in GeckoLib's class; with no stages, get(-1) throws IndexOutOfBoundsException.
        return animationList.get(animationList.size() - 1).loopType() == Animation.LoopType.PLAY_ONCE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation r && r.animationList.equals(animationList);
    }

    @Override
    public int hashCode() {
        return animationList.hashCode();
    }

    @Override
    public String toString() {
        return animationList.toString();
    }

    public record Stage(String animationName, Animation.LoopType loopType) {
    }
}
