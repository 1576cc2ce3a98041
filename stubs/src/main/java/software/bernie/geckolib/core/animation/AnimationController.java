// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.animation.AnimationController.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

// No animation file is read, so time is counted in process steps: a new or restarted animation is TRANSITIONING in the
// step that sets it and RUNNING after; one that plays once has played through (STOPPED) one step later.
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    public int transitionLength;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected RawAnimation currentRawAnimation, triggeredAnimation;
    protected State animationState = State.STOPPED;
    protected double animationSpeed = 1;
    protected boolean needsAnimationReload;
    // What the host can read: the last handler result, every animation started (restarts included), every trigger.
    public PlayState lastPlayState;
    public final List<RawAnimation> started = new ArrayList<>();
    public final List<String> triggered = new ArrayList<>();

    public AnimationController(T animatable, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this(animatable, "base_controller", transitionTickTime, animationHandler);
    }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }
    public State getAnimationState() { return animationState; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
    public double getAnimationSpeed() { return animationSpeed; }
    public void setAnimationSpeed(double speed) { animationSpeed = speed; }
    public void forceAnimationReset() { needsAnimationReload = true; }
    public void stop() { animationState = State.STOPPED; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            stop();
        } else if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
            // GeckoLib starts the animation only once a model has been seen and the animation is
            // found in it, and stops otherwise, but this stub always starts it.
            currentRawAnimation = animation;
            needsAnimationReload = false;
            animationState = State.TRANSITIONING;
            started.add(animation);
        }
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null)
            return false;
        triggered.add(animName);
        triggeredAnimation = animation;
        needsAnimationReload = true;
        setAnimation(animation);
        return true;
    }

    // One animation step of this controller, run by GeoModel.handleAnimations.
    public PlayState process(AnimationState<T> state) {
        // GeckoLib's process also takes the model, bones and seek time and moves the bones, but
        // this stub only steps the state.
        state.withController(this);
        if (triggeredAnimation != null) {
            advance();
            if (animationState != State.STOPPED)
                return lastPlayState = PlayState.CONTINUE;
            triggeredAnimation = null;
            needsAnimationReload = true;
        }
        lastPlayState = stateHandler.handle(state);
        if (lastPlayState == PlayState.STOP || currentRawAnimation == null) {
            animationState = State.STOPPED;
            needsAnimationReload = true;
        } else {
            advance();
        }
        return lastPlayState;
    }

    private void advance() {
        if (animationState == State.TRANSITIONING)
            animationState = State.RUNNING;
        else if (animationState == State.RUNNING && currentRawAnimation.playsOnce())
            animationState = State.STOPPED;
    }

    public enum State {
        RUNNING, TRANSITIONING, PAUSED, STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
