// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.client.animation.AnimationHelper.
package com.atsuishio.superbwarfare.client.animation;

import com.atsuishio.superbwarfare.event.ClientEventHandler;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;

public class AnimationHelper {
    // The "shell" bone flies out sideways (x) and up (y) per tick since ejection, hidden when no shell is out.
    public static void handleShellsAnimation(AnimationProcessor<?> processor, float x, float y) {
        CoreGeoBone shell = processor.getBone("shell");
        double t = ClientEventHandler.shellTime;
        shell.setHidden(t <= 0.0D);
        shell.setPosX((float) (x * t));
        shell.setPosY((float) (y * t));
    }
}
