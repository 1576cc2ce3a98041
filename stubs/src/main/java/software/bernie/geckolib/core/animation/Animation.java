// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animation.Animation (only its LoopType).
package software.bernie.geckolib.core.animation;

public final class Animation {
    private Animation() {
    }

    public enum LoopType {
        PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
    }
}
