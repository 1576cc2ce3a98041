/*
 * Runs a two-seat vehicle's startup gate, landing-gear cycle, braking and look-based maneuver
 * flags each tick, and feeds four GeckoLib controllers from the state that tick writes. m_6075_ is
 * the single driver: it holds power at zero around super.m_6075_() until a startup count finishes,
 * toggles or auto-lowers the gear, brakes, turns angle changes into one-tick turn and pitch flags,
 * spawns smoke at four points and finally counts the gear animation down. The animation callbacks
 * only read that state.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class B29Entity extends GeoVehicleEntity {
    private static final String FLIGHT_CONTROLLER = "b29_flight";
    private static final String MANEUVER_CONTROLLER = "b29_maneuver";
    private static final String GEAR_CONTROLLER = "b29_gear";
    private static final String BRAKE_CONTROLLER = "b29_brake";
    private static final String GEAR_UP_TRIGGER = "gear_up";
    private static final String GEAR_DOWN_TRIGGER = "gear_down";
    private static final int STARTUP_TICKS = 50;
    /**
     * Gear countdown started by raiseGear; setGearUp(true) is applied only when it reaches 0, and
     * new up-input presses are ignored until then.
     */
    private static final int GEAR_UP_ANIMATION_TICKS = 190;
    private static final int GEAR_DOWN_ANIMATION_TICKS = 135;
    private static final float STARTUP_ANIMATION_SPEED = 0.8f;
    private static final float GEAR_ANIMATION_SPEED = 0.45f;
    /**
     * Per-tick multiplier on the two horizontal motion components while the down input is held; 50
     * held ticks leave about 0.982^50 ≈ 0.40 of the starting value when m_20096_() is true,
     * against 0.995^50 ≈ 0.78 otherwise.
     */
    private static final double GROUND_BRAKE_DRAG = 0.982;
    private static final double AIR_BRAKE_DRAG = 0.995;
    /**
     * Power subtracted per braking tick: from 1.0 it takes about 167 ticks to reach 0 when
     * m_20096_() is true, and 500 otherwise.
     */
    private static final float GROUND_BRAKE_POWER_LOSS = 0.006f;
    private static final float AIR_BRAKE_POWER_LOSS = 0.002f;

    private static final RawAnimation STARTUP = RawAnimation.begin().thenPlay("animationstartup");
    private static final RawAnimation FLY_GROUND = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation FLY_ONLY = RawAnimation.begin().thenLoop("animationflyonly");
    private static final RawAnimation FLY_GEAR_UP = RawAnimation.begin().thenLoop("animationfly2");
    private static final RawAnimation TURN_LEFT = RawAnimation.begin().thenPlay("animationturnleft");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin().thenPlay("animationturnright");
    private static final RawAnimation PITCH_UP = RawAnimation.begin().thenPlay("animationpitchup");
    private static final RawAnimation PITCH_DOWN = RawAnimation.begin().thenPlay("animationpitchdown");
    private static final RawAnimation GEAR_UP = RawAnimation.begin().thenPlay("animationgearup");
    private static final RawAnimation GEAR_DOWN = RawAnimation.begin().thenPlay("animationgeardown");
    private static final RawAnimation BRAKE = RawAnimation.begin().thenPlay("animationbrake");

    /**
     * upInputDown() as of the previous tick, so a held key toggles the gear once rather than every
     * tick.
     */
    private boolean wasSpaceDown;
    /**
     * Set while the gear is up and m_20096_() is false; when m_20096_() turns true with the gear
     * still up, the gear is lowered automatically, and the flag clears once the gear is down and
     * m_20096_() is true.
     */
    private boolean gearUpWasAirborne;
    private boolean gearTargetUp;
    private boolean startedUp;
    private boolean lookInitialized;
    private int startupTicks;
    private int gearAnimationTicks;
    private int yawLeftAnimationTicks;
    private int yawRightAnimationTicks;
    private int pitchUpAnimationTicks;
    private int pitchDownAnimationTicks;
    private float lastYaw;
    private float lastPitch;

    public B29Entity(EntityType<B29Entity> type, Level world) {
        super(type, world);
        this.f_19811_ = true;
        this.initSeatData(2);
        this.checkSeatsSize();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        // The third argument is the GeckoLib transition length in ticks; the gear controller's
        // handler always returns STOP, so its only clips are the two trigger animations fired by
        // raiseGear and lowerGear.
        data.add(new AnimationController<>(this, FLIGHT_CONTROLLER, 4, this::flightAnimation));
        data.add(new AnimationController<>(this, MANEUVER_CONTROLLER, 2, this::maneuverAnimation));
        data.add(new AnimationController<>(this, GEAR_CONTROLLER, 0, this::gearAnimation)
                .triggerableAnim(GEAR_UP_TRIGGER, GEAR_UP)
                .triggerableAnim(GEAR_DOWN_TRIGGER, GEAR_DOWN));
        data.add(new AnimationController<>(this, BRAKE_CONTROLLER, 2, this::brakeAnimation));
    }

    private PlayState gearAnimation(AnimationState<B29Entity> state) {
        state.setControllerSpeed(GEAR_ANIMATION_SPEED);
        return PlayState.STOP;
    }

    private PlayState flightAnimation(AnimationState<B29Entity> state) {
        RawAnimation flight = this.flightLoop();
        if (flight == null) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(this.isStartingUp() ? STARTUP_ANIMATION_SPEED : this.flightAnimationSpeed());
        return state.setAndContinue(flight);
    }

    private PlayState maneuverAnimation(AnimationState<B29Entity> state) {
        RawAnimation maneuver = this.maneuverLoop();
        if (maneuver == null) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(1.0f);
        return state.setAndContinue(maneuver);
    }

    private PlayState brakeAnimation(AnimationState<B29Entity> state) {
        if (!this.downInputDown()) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(1.0f);
        return state.setAndContinue(BRAKE);
    }

    /**
     * Startup wins over everything; FLY_GEAR_UP needs the gear flag up and the countdown finished;
     * otherwise m_20096_() picks FLY_GROUND or FLY_ONLY, or null when not moving. Because
     * raiseGear leaves the flag false, the ordinary loops keep playing through the whole 190-tick
     * raise.
     */
    private RawAnimation flightLoop() {
        if (this.isStartingUp()) {
            return STARTUP;
        }
        if (this.getGearUp() && this.gearAnimationTicks <= 0) {
            return FLY_GEAR_UP;
        }
        if (this.m_20096_()) {
            return this.isPlaneMoving() ? FLY_GROUND : null;
        }
        return this.isPlaneMoving() ? FLY_ONLY : null;
    }

    private RawAnimation maneuverLoop() {
        if (this.yawLeftAnimationTicks > 0) {
            return TURN_LEFT;
        }
        if (this.yawRightAnimationTicks > 0) {
            return TURN_RIGHT;
        }
        if (this.pitchUpAnimationTicks > 0) {
            return PITCH_UP;
        }
        if (this.pitchDownAnimationTicks > 0) {
            return PITCH_DOWN;
        }
        return null;
    }

    /**
     * Any one suffices: power above 0.005, m_82556_() of the motion above 2.5e-5, or any of the
     * four movement inputs held.
     */
    private boolean isPlaneMoving() {
        return this.getPower() > 0.005f
                || this.m_20184_().m_82556_() > 2.5e-5
                || this.forwardInputDown()
                || this.backInputDown()
                || this.leftInputDown()
                || this.rightInputDown();
    }

    /**
     * && binds tighter than ||, so this holds during startup, or after it only while
     * isPlaneMoving() is true.
     */
    private boolean shouldSpinPropellersOnGround() {
        return this.isStartingUp() || this.startedUp && this.isPlaneMoving();
    }

    /**
     * Takes the larger of 3.5 times the motion's m_165924_() and 1.35 times the absolute power,
     * lifts it to at least 0.35 while a movement input is held, then passes it through
     * Mth.m_14036_ with 0.35 and 2.5. Example: a motion value of 0.2 gives 0.7 and power 0.6 gives
     * 0.81, so 0.81 is used.
     */
    private float flightAnimationSpeed() {
        double movementSpeed = this.m_20184_().m_165924_();
        float powerSpeed = Math.abs(this.getPower()) * 1.35f;
        float animationSpeed = (float) Math.max(movementSpeed * 3.5, powerSpeed);

        if (this.forwardInputDown() || this.backInputDown() || this.leftInputDown() || this.rightInputDown()) {
            animationSpeed = Math.max(animationSpeed, 0.35f);
        }

        return Mth.m_14036_(animationSpeed, 0.35f, 2.5f);
    }

    @Override
    public void m_6075_() {
        // On the side where f_46443_ is false, holding both before and after super.m_6075_() keeps
        // power at zero going into it and after it. The second hold needs no movement input: any
        // occupant of a vehicle not yet started up is held.
        if (!this.m_9236_().f_46443_ && this.shouldHoldForStartup()) {
            this.holdForStartup();
        }
        super.m_6075_();
        this.handleGearControls();
        this.handleStartupState();
        if (!this.m_9236_().f_46443_ && !this.startedUp && this.hasCockpitDriver()) {
            this.holdForStartup();
        }
        this.handleBrakeInput();
        this.handleLookAnimation();
        this.spawnPropellerSmoke();

        if (this.gearAnimationTicks > 0) {
            this.gearAnimationTicks--;
            if (this.gearAnimationTicks == 0) {
                this.setGearUp(this.gearTargetUp);
            }
        }
    }

    private void handleGearControls() {
        boolean spaceDown = this.upInputDown();
        if (spaceDown && !this.wasSpaceDown && this.gearAnimationTicks <= 0) {
            if (this.getGearUp()) {
                this.lowerGear();
            } else {
                this.raiseGear();
            }
        }
        this.wasSpaceDown = spaceDown;

        if (!this.m_20096_() && this.getGearUp()) {
            this.gearUpWasAirborne = true;
        }
        if (this.m_20096_() && this.gearUpWasAirborne && this.getGearUp()) {
            this.lowerGear();
        }
        if (this.m_20096_() && !this.getGearUp()) {
            this.gearUpWasAirborne = false;
        }
    }

    private void raiseGear() {
        this.gearTargetUp = true;
        this.gearAnimationTicks = GEAR_UP_ANIMATION_TICKS;
        this.triggerAnim(GEAR_CONTROLLER, GEAR_UP_TRIGGER);
    }

    /**
     * The gear flag drops to false at once, so flightLoop leaves FLY_GEAR_UP this tick rather than
     * after the 135-tick countdown.
     */
    private void lowerGear() {
        this.gearTargetUp = false;
        this.setGearUp(false);
        this.gearAnimationTicks = GEAR_DOWN_ANIMATION_TICKS;
        this.triggerAnim(GEAR_CONTROLLER, GEAR_DOWN_TRIGGER);
    }

    /**
     * Only the two horizontal components are scaled; f_82480_ passes through unchanged, and the
     * reduced power goes through Mth.m_14036_ with 0.0 and 1.0.
     */
    private void handleBrakeInput() {
        if (!this.downInputDown()) {
            return;
        }

        Vec3 movement = this.m_20184_();
        double brake = this.m_20096_() ? GROUND_BRAKE_DRAG : AIR_BRAKE_DRAG;
        float powerLoss = this.m_20096_() ? GROUND_BRAKE_POWER_LOSS : AIR_BRAKE_POWER_LOSS;

        this.m_20256_(new Vec3(movement.f_82479_ * brake, movement.f_82480_, movement.f_82481_ * brake));
        this.setPower(Mth.m_14036_(this.getPower() - powerLoss, 0.0f, 1.0f));
    }

    /**
     * The first call only records the angles, so no flag is raised against the default zero
     * lastYaw and lastPitch; later calls compare with the previous tick through Mth.m_14177_.
     */
    private void handleLookAnimation() {
        if (!this.lookInitialized) {
            this.lastYaw = this.m_146908_();
            this.lastPitch = this.m_146909_();
            this.lookInitialized = true;
            return;
        }

        float yawDelta = Mth.m_14177_(this.m_146908_() - this.lastYaw);
        float pitchDelta = Mth.m_14177_(this.m_146909_() - this.lastPitch);

        this.lastYaw = this.m_146908_();
        this.lastPitch = this.m_146909_();

        // A dead zone of 0.08 degrees per tick keeps small jitter from triggering a turn. The
        // flags last one tick and are reset every tick. Yaw grows in a right turn.
        if (yawDelta < -0.08f) {
            this.yawLeftAnimationTicks = 1;
            this.yawRightAnimationTicks = 0;
        } else if (yawDelta > 0.08f) {
            this.yawRightAnimationTicks = 1;
            this.yawLeftAnimationTicks = 0;
        } else {
            this.yawLeftAnimationTicks = 0;
            this.yawRightAnimationTicks = 0;
        }

        if (pitchDelta < -0.08f) {
            this.pitchUpAnimationTicks = 1;
            this.pitchDownAnimationTicks = 0;
        } else if (pitchDelta > 0.08f) {
            this.pitchDownAnimationTicks = 1;
            this.pitchUpAnimationTicks = 0;
        } else {
            this.pitchUpAnimationTicks = 0;
            this.pitchDownAnimationTicks = 0;
        }
    }

    @Override
    public Vec3 getThirdPersonCameraPosition() {
        return super.getThirdPersonCameraPosition().m_82490_(8.0);
    }

    /**
     * With no occupant the count and startedUp reset, so each new boarding needs a fresh startup.
     * Once counting, startupTicks > 0 keeps it going without input: one forward press at count 0
     * makes it 1, and it then rises each tick to 50, where startedUp is set.
     */
    private void handleStartupState() {
        if (!this.hasCockpitDriver()) {
            this.resetStartupState();
            return;
        }

        if (this.startedUp) {
            return;
        }

        if (this.startupTicks > 0 || this.hasMovementInput()) {
            this.startupTicks++;
            this.holdForStartup();

            if (this.startupTicks >= STARTUP_TICKS) {
                this.startedUp = true;
                this.startupTicks = 0;
            }
        }
    }

    private boolean hasCockpitDriver() {
        return !this.m_20197_().isEmpty();
    }

    private boolean hasMovementInput() {
        return this.forwardInputDown() || this.backInputDown() || this.leftInputDown() || this.rightInputDown();
    }

    /**
     * Zeroes power and scales both horizontal components by 0.4. Where f_46443_ is false it can
     * run three times in one startup tick (before super, in handleStartupState, after it), giving
     * 0.4³ = 0.064.
     */
    private void holdForStartup() {
        this.setPower(0.0f);
        Vec3 movement = this.m_20184_();
        this.m_20334_(movement.f_82479_ * 0.4, movement.f_82480_, movement.f_82481_ * 0.4);
    }

    private void resetStartupState() {
        this.startedUp = false;
        this.startupTicks = 0;
    }

    private boolean isStartingUp() {
        return !this.startedUp && this.startupTicks > 0;
    }

    private boolean shouldHoldForStartup() {
        return !this.startedUp && this.hasCockpitDriver() && (this.startupTicks > 0 || this.hasMovementInput());
    }

    /**
     * Runs only where f_46443_ is true, the opposite side from the startup holds. Strength is
     * power through Mth.m_14036_ with 0.18 and 1.0, so at power 0 the velocity is the forward
     * vector times -0.0063 (0.035 × 0.18).
     */
    private void spawnPropellerSmoke() {
        if (!this.m_9236_().f_46443_ || !this.shouldSpinPropellersOnGround()) {
            return;
        }

        double smokeStrength = Mth.m_14036_(this.getPower(), 0.18f, 1.0f);
        Vec3 forward = this.forwardVector();
        Vec3 smokeVelocity = forward.m_82490_(-0.035 * smokeStrength);

        this.spawnPropellerSmokeAt(this.localToWorld(-6.85, 2.45, 4.95), smokeVelocity);
        this.spawnPropellerSmokeAt(this.localToWorld(-2.85, 2.45, 4.95), smokeVelocity);
        this.spawnPropellerSmokeAt(this.localToWorld(2.85, 2.45, 4.95), smokeVelocity);
        this.spawnPropellerSmokeAt(this.localToWorld(6.85, 2.45, 4.95), smokeVelocity);
    }

    /**
     * One particle type is emitted when f_19797_ is divisible by 2 and the other when divisible by
     * 5, so both appear on multiples of 10; the second uses half the horizontal velocity.
     */
    private void spawnPropellerSmokeAt(Vec3 position, Vec3 velocity) {
        double jitterX = (this.f_19796_.m_188500_() - 0.5) * 0.04;
        double jitterY = (this.f_19796_.m_188500_() - 0.5) * 0.025;
        double jitterZ = (this.f_19796_.m_188500_() - 0.5) * 0.04;

        if (this.f_19797_ % 2 == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, position.f_82479_, position.f_82480_,
                    position.f_82481_, velocity.f_82479_ + jitterX, 0.025 + jitterY, velocity.f_82481_ + jitterZ);
        }
        if (this.f_19797_ % 5 == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123796_, position.f_82479_, position.f_82480_,
                    position.f_82481_, velocity.f_82479_ * 0.5 + jitterX, 0.02 + jitterY, velocity.f_82481_ * 0.5 + jitterZ);
        }
    }

    private Vec3 forwardVector() {
        return Vec3.m_82498_(0.0f, this.m_146908_()).m_82541_();
    }

    /**
     * right is (forward.z, 0, -forward.x), perpendicular to forward since their dot product is 0;
     * forward (0, 0, 1) gives right (1, 0, 0), so localX offsets sideways and localZ along
     * forward.
     */
    private Vec3 localToWorld(double localX, double localY, double localZ) {
        Vec3 forward = this.forwardVector();
        Vec3 right = new Vec3(forward.f_82481_, 0.0, -forward.f_82479_);
        return this.m_20182_()
                .m_82549_(right.m_82490_(localX))
                .m_82520_(0.0, localY, 0.0)
                .m_82549_(forward.m_82490_(localZ));
    }
}
