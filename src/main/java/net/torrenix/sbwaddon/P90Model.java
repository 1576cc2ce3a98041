/*
 * Client model for the P90 that, on each animation pass, shifts the aim_root bone with the zoom
 * amount, adds reload camera shake while the local player holds this item and runs the shared
 * shell animation. The shake is built from the reload countdown: two smoothstep pulses on pitch
 * plus a sine-windowed wobble on pitch, yaw and roll.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.animation.AnimationHelper;
import com.atsuishio.superbwarfare.client.model.item.CustomGunModel;
import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.event.ClientEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public class P90Model extends CustomGunModel<P90Item> {
    private static final int RELOAD_TICKS = 168;

    @Override
    public void handleAnimations(P90Item animatable, long instanceId, AnimationState<P90Item> animationState) {
        super.handleAnimations(animatable, instanceId, animationState);

        CoreGeoBone root = this.getAnimationProcessor().getBone("aim_root");
        if (root != null) {
            float aim = (float) ClientEventHandler.zoomPos;
            // Offset scales linearly with zoom: zoom 1 gives (1, 0.9, 4.25), and zoom 0 leaves the
            // bone at its origin.
            root.setPosX(aim);
            root.setPosY(0.9F * aim);
            root.setPosZ(4.25F * aim);
        }

        applyReloadCameraMotion(animatable, Minecraft.m_91087_().m_91296_());
        AnimationHelper.handleShellsAnimation(getAnimationProcessor(), 0.85F, 0.65F);
    }

    private static void applyReloadCameraMotion(P90Item animatable, float partialTick) {
        if (Minecraft.m_91087_().f_91074_ == null) {
            return;
        }

        ItemStack stack = Minecraft.m_91087_().f_91074_.m_21205_();
        if (stack.m_41720_() != animatable) {
            return;
        }

        int reloadTime = GunData.from(stack).reload.time();
        if (reloadTime <= 0) {
            ClientEventHandler.handleReloadShake(0.0, 0.0, 0.0);
            return;
        }

        // Elapsed ticks plus the partial tick, clamped to 0..168; reload time 143 at partial 0.5
        // gives 25.5 ticks, 1.275 s, on the falling side of the first pulse, for a pitch of about
        // 3.96.
        double elapsedTicks = Math.min(RELOAD_TICKS, Math.max(0.0F, RELOAD_TICKS - reloadTime + partialTick));
        double seconds = elapsedTicks / 20.0;

        double pitch = pulse(seconds, 1.05, 1.25, 1.65, 4.0)
                + pulse(seconds, 6.32, 6.50, 6.92, -3.5);
        double yaw = 0.0;
        double roll = 0.0;

        if (seconds >= 3.2 && seconds <= 4.85) {
            // Half-sine envelope that is zero at 3.2 s and 4.85 s and full at about 4.03 s, so the
            // wobble starts and ends without a jump.
            double envelope = Math.sin(Math.PI * (seconds - 3.2) / 1.65);
            pitch += envelope * Math.sin(seconds * 12.0) * 0.32;
            yaw += envelope * Math.sin(seconds * 17.0 + 0.7) * 0.26;
            roll += envelope * Math.sin(seconds * 15.0 + 1.4) * 0.18;
        }

        ClientEventHandler.handleReloadShake(pitch, yaw, roll);
    }

    /**
     * Zero outside start..end, smoothstep up to amount at peak, then smoothstep back down to zero
     * at end.
     */
    private static double pulse(double time, double start, double peak, double end, double amount) {
        if (time < start || time > end) {
            return 0.0;
        }

        if (time <= peak) {
            return amount * smoothStep((time - start) / (peak - start));
        }

        return amount * (1.0 - smoothStep((time - peak) / (end - peak)));
    }

    private static double smoothStep(double value) {
        // Cubic ease that maps 0, 0.5 and 1 to themselves, with flat slopes at both ends.
        return value * value * (3.0 - 2.0 * value);
    }
}
