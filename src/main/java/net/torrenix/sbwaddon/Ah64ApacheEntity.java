/*
 * Two-seat helicopter vehicle whose per-tick state drives its GeckoLib animations. Each tick after
 * the superclass runs, handleDriverAnimationReset clears the animation state when riders leave or
 * first arrive, and only with riders present does tickStartupAndTurnOffState advance a 40-tick
 * startup countdown and a 60-tick turn-off countdown. The flight and maneuver controllers read
 * those fields each frame to pick a clip. vehicleShoot plays the cannon animation and barrel smoke
 * for shots from seat 1, then hands every shot to the superclass.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Ah64ApacheEntity extends GeoVehicleEntity {
    /**
     * Only shots from this seat index play the cannon animation and smoke.
     */
    private static final int GUNNER_SEAT = 1;

    private static final String FLIGHT_CONTROLLER = "ah_64_apache_flight";
    private static final String MANEUVER_CONTROLLER = "ah_64_apache_maneuver";
    private static final String WEAPON_CONTROLLER = "ah_64_apache_weapon";
    private static final String FIRE_CANNON_TRIGGER = "fire_cannon";
    private static final int STARTUP_ANIMATION_TICKS = 40;
    private static final int TURN_OFF_ANIMATION_TICKS = 60;

    private static final RawAnimation ROTOR_START = RawAnimation.begin().thenPlay("animationstartup");
    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animationfly");
    /**
     * HOVER and the four pose animations use the same looping clip as FLY, so choosing among them
     * changes only which controller plays it and under which condition.
     */
    private static final RawAnimation HOVER = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation TURN_LEFT_POSE = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation TURN_RIGHT_POSE = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation PITCH_UP_POSE = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation PITCH_DOWN_POSE = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation TURN_OFF = RawAnimation.begin().thenPlay("animationturnoff");
    private static final RawAnimation FIRE_CANNON = RawAnimation.begin().thenPlay("animationfire");

    /**
     * Plain instance fields, so each side that ticks this entity keeps its own copy.
     */
    private int startupAnimationTicks;
    private int turnOffAnimationTicks;
    private boolean startupComplete;
    private boolean wasAirborneAfterStartup;
    /**
     * Last tick's getEngineStart(), used to detect a false-to-true edge.
     */
    private boolean lastEngineStart;
    /**
     * Whether riders were present last tick, so the reset on arrival happens once.
     */
    private boolean hadCockpitDriver;

    public Ah64ApacheEntity(EntityType<Ah64ApacheEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        initSeatData(2);
        checkSeatsSize();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        // Transition lengths differ: 4 for flight, 2 for maneuvers and 0 for the weapon, so a shot
        // starts with no blend.
        data.add(new AnimationController<>(this, FLIGHT_CONTROLLER, 4, this::flightAnimation));
        data.add(new AnimationController<>(this, MANEUVER_CONTROLLER, 2, this::maneuverAnimation));
        // Its predicate always stops, so the cannon clip plays only when triggerAnim fires
        // FIRE_CANNON_TRIGGER.
        data.add(new AnimationController<>(this, WEAPON_CONTROLLER, 0, state -> PlayState.STOP)
                .triggerableAnim(FIRE_CANNON_TRIGGER, FIRE_CANNON));
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // With no riders the state is cleared and the countdowns stay frozen at zero.
        if (!handleDriverAnimationReset()) {
            return;
        }

        tickStartupAndTurnOffState();
    }

    /**
     * Returns false with no passengers. On the first tick with passengers it also clears state, so
     * a leftover countdown from an earlier rider cannot carry over.
     */
    private boolean handleDriverAnimationReset() {
        boolean hasDriver = hasCockpitDriver();
        if (!hasDriver) {
            resetFlightAnimationState();
            hadCockpitDriver = false;
            return false;
        }

        if (!hadCockpitDriver) {
            resetFlightAnimationState();
        }
        hadCockpitDriver = true;
        return true;
    }

    /**
     * Clearing lastEngineStart means an engine that is already running counts as a fresh edge on
     * the next tick and replays the startup.
     */
    private void resetFlightAnimationState() {
        startupAnimationTicks = 0;
        turnOffAnimationTicks = 0;
        startupComplete = false;
        wasAirborneAfterStartup = false;
        lastEngineStart = false;
    }

    private void tickStartupAndTurnOffState() {
        boolean engineStart = this.getEngineStart();
        // Starts only on a false-to-true edge before startup has completed. For example, an edge
        // sets the count to 40, and after 40 decrements it reaches 0 and marks startupComplete.
        if (engineStart && !lastEngineStart && !startupComplete) {
            startupAnimationTicks = STARTUP_ANIMATION_TICKS;
            turnOffAnimationTicks = 0;
        }

        if (startupAnimationTicks > 0) {
            startupAnimationTicks--;
            if (startupAnimationTicks == 0) {
                startupComplete = true;
            }
        }

        // Arms the turn-off only once startup has finished and m_20096_() has been false at least
        // once.
        if (!this.m_20096_() && startupComplete) {
            wasAirborneAfterStartup = true;
        }

        // When m_20096_() turns true after that, a 60-tick turn-off starts and the startup state
        // clears, so the next startup needs a new engine-start edge. The <= 0 check keeps a
        // running turn-off from being restarted.
        if (this.m_20096_() && wasAirborneAfterStartup && turnOffAnimationTicks <= 0) {
            turnOffAnimationTicks = TURN_OFF_ANIMATION_TICKS;
            startupAnimationTicks = 0;
            startupComplete = false;
            wasAirborneAfterStartup = false;
        }

        if (turnOffAnimationTicks > 0) {
            turnOffAnimationTicks--;
        }

        lastEngineStart = engineStart;
    }

    /**
     * Order of priority: turn-off, then startup, then nothing until startup completes, then hover,
     * then fly when shouldPlayFlightAnimation holds.
     */
    private PlayState flightAnimation(AnimationState<Ah64ApacheEntity> state) {
        state.setControllerSpeed(1.0F);

        if (turnOffAnimationTicks > 0) {
            return state.setAndContinue(TURN_OFF);
        }

        if (startupAnimationTicks > 0) {
            return state.setAndContinue(ROTOR_START);
        }

        if (!startupComplete) {
            return PlayState.STOP;
        }

        if (this.getHoverMode()) {
            return state.setAndContinue(HOVER);
        }

        if (shouldPlayFlightAnimation()) {
            return state.setAndContinue(FLY);
        }

        return PlayState.STOP;
    }

    private PlayState maneuverAnimation(AnimationState<Ah64ApacheEntity> state) {
        // No poses before startup finishes or during turn-off.
        if (!startupComplete || turnOffAnimationTicks > 0) {
            return PlayState.STOP;
        }

        RawAnimation maneuver = maneuverPose();
        if (maneuver == null) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(1.0F);
        return state.setAndContinue(maneuver);
    }

    @Nullable
    private RawAnimation maneuverPose() {
        if (leftInputDown() && !rightInputDown()) {
            return TURN_LEFT_POSE;
        }

        if (rightInputDown() && !leftInputDown()) {
            return TURN_RIGHT_POSE;
        }

        if (this.m_20184_().f_82480_ > 0.025) {
            return PITCH_UP_POSE;
        }

        if (this.m_20184_().f_82480_ < -0.025) {
            return PITCH_DOWN_POSE;
        }

        return null;
    }

    private boolean shouldPlayFlightAnimation() {
        // Any single condition is enough; power must exceed 0.01 and m_82556_() must exceed 2.5E-5
        // to count.
        return !this.m_20096_()
                || this.getPower() > 0.01F
                || this.m_20184_().m_82556_() > 2.5E-5
                || forwardInputDown()
                || backInputDown()
                || leftInputDown()
                || rightInputDown();
    }

    private boolean hasCockpitDriver() {
        // Any passenger counts, not only the one in seat 0.
        return !this.m_20197_().isEmpty();
    }

    @Override
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        // Effects run only when f_46443_ is false and the shooter is in seat 1. The superclass
        // shot below runs in every case.
        if (!this.m_9236_().f_46443_ && shooter != null && this.getSeatIndex(shooter) == GUNNER_SEAT) {
            this.triggerAnim(WEAPON_CONTROLLER, FIRE_CANNON_TRIGGER);

            if (shooter.m_9236_() instanceof ServerLevel serverLevel) {
                // Smoke goes to the shooter's ServerLevel, using the shoot vector and position at
                // partial tick 1.0.
                ParticleTool.spawnBarrelSmoke(2, serverLevel, getShootVec(shooter, 1.0F), getShootPos(shooter, 1.0F));
            }
        }

        super.vehicleShoot(shooter, uuid, target);
    }
}
