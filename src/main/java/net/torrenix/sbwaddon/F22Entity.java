/*
 * Runs an addon jet vehicle on top of GeoVehicleEntity. Each m_6075_ call does these steps in
 * order: it holds the jet during a startup countdown, runs the base update, and releases any
 * delayed bomb. It then either keeps the jet attached to an AircraftCarrierEntity deck (park,
 * taxi, launch) or applies brake and thrust. Last, it records look changes and spawns exhaust
 * particles. The GeckoLib controllers do not receive state pushed to them; they read the counters
 * and flags m_6075_ leaves behind. Some steps run only when m_9236_().f_46443_ is false, and
 * particle spawning only when it is true.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class F22Entity extends GeoVehicleEntity {

    /**
     * Controller names; triggerAnim must pass these same strings to reach the controllers added in
     * registerControllers.
     */
    private static final String FLIGHT_CONTROLLER = "f_22_flight";
    private static final String MANEUVER_CONTROLLER = "f_22_maneuver";
    private static final String GEAR_CONTROLLER = "f_22_gear";
    private static final String BRAKE_CONTROLLER = "f_22_brake";
    private static final String WEAPON_CONTROLLER = "f_22_weapon";

    /**
     * Trigger keys come in plain/engine pairs, and startedUp picks which one of a pair is fired.
     */
    private static final String GEAR_UP_TRIGGER = "gear_up";
    private static final String GEAR_DOWN_TRIGGER = "gear_down";
    private static final String GEAR_UP_ENGINE_TRIGGER = "gear_up_engine";
    private static final String GEAR_DOWN_ENGINE_TRIGGER = "gear_down_engine";
    private static final String WEAPON_BAY_TRIGGER = "weapon_bay";
    private static final String WEAPON_BAY_ENGINE_TRIGGER = "weapon_bay_engine";
    private static final String FIRE_GUN_TRIGGER = "fire_gun";
    private static final String FIRE_GUN_ENGINE_TRIGGER = "fire_gun_engine";

    /**
     * Counts are in m_6075_ calls: 140 calls of startup before startedUp is set, 32 calls for
     * either gear move, 14 calls between opening the bay and dropping the bomb.
     */
    private static final int STARTUP_TICKS = 140;
    private static final int GEAR_UP_ANIMATION_TICKS = 32;
    private static final int GEAR_DOWN_ANIMATION_TICKS = 32;
    private static final int BOMB_RELEASE_DELAY_TICKS = 14;
    /**
     * Seat and weapon indices compared with getSelectedWeapon; any other weapon index goes
     * straight to the base vehicleShoot.
     */
    private static final int DRIVER_SEAT = 0;

    private static final int GATLING_GUN_WEAPON = 0;
    private static final int BOMB_WEAPON = 1;

    /**
     * A fixed 1.0 controller speed, used by the maneuver and brake controllers and during startup,
     * not only for gear.
     */
    private static final float GEAR_ANIMATION_SPEED = 1.0F;
    /**
     * Drag factors scale horizontal motion on each call the brake is held; at 0.975, ten calls
     * leave about 0.776 of the speed. Power loss is subtracted per call and clamped at 0.
     */
    private static final double GROUND_BRAKE_DRAG = 0.975;
    private static final double AIR_BRAKE_DRAG = 0.99;
    private static final float GROUND_BRAKE_POWER_LOSS = 0.008F;
    private static final float AIR_BRAKE_POWER_LOSS = 0.003F;

    /**
     * Per-call thrust along forwardVector, later scaled by a throttle of 0.15 to 1.
     */
    private static final double GROUND_THRUST_ACCELERATION = 0.006;
    private static final double AIR_THRUST_ACCELERATION = 0.014;

    /**
     * The search box grows 72 horizontally and 16 vertically; snapping accepts heights from 4
     * below to 3 above the deck. Vertical motion above 0.12 blocks attaching and, with a driver,
     * releases the deck.
     */
    private static final double CARRIER_SEARCH_RADIUS = 72.0;
    private static final double CARRIER_DECK_SNAP_ABOVE = 3.0;
    private static final double CARRIER_DECK_SNAP_BELOW = 4.0;
    private static final double CARRIER_TAKEOFF_VERTICAL_SPEED = 0.12;

    /**
     * Taxi speeds are distances per call along forwardVector. Holding forward adds 0.032 per call
     * with no drag, so from rest the speed passes the 0.42 launch minimum after 14 calls (0.448)
     * and is clamped at 0.82 after 26.
     */
    private static final double CARRIER_TAXI_ACCELERATION = 0.032;
    private static final double CARRIER_TAXI_REVERSE_ACCELERATION = 0.012;
    private static final double CARRIER_TAXI_DRAG = 0.94;
    private static final double CARRIER_TAXI_BRAKE_DRAG = 0.7;
    private static final double CARRIER_TAXI_MAX_FORWARD_SPEED = 0.82;
    private static final double CARRIER_TAXI_MAX_REVERSE_SPEED = 0.16;

    private static final double CARRIER_LAUNCH_MIN_SPEED = 0.42;
    private static final double CARRIER_LAUNCH_FORWARD_SPEED = 0.78;
    private static final double CARRIER_LAUNCH_VERTICAL_SPEED = 0.2;
    private static final float CARRIER_TAXI_TURN_SPEED = 1.8F;

    private static final Vec3 THIRD_PERSON_CAMERA_POSITION = new Vec3(0.0, 8.4, -40.25);

    /**
     * Startup plays once, while the three flight poses loop until flightLoop picks another.
     */
    private static final RawAnimation STARTUP = RawAnimation.begin()
            .thenPlay("animationflystart");

    private static final RawAnimation FLY_GROUND = RawAnimation.begin()
            .thenLoop("animationfly");
    private static final RawAnimation FLY_GEAR_UP = RawAnimation.begin()
            .thenLoop("animationfly2");
    private static final RawAnimation FLY_AIR = RawAnimation.begin()
            .thenLoop("animationfly3");

    /**
     * Every maneuver, gear, brake and weapon animation has a second variant used once startedUp is
     * true.
     */
    private static final RawAnimation TURN_LEFT = RawAnimation.begin()
            .thenPlay("animationturnleft");
    private static final RawAnimation TURN_LEFT_ENGINE = RawAnimation.begin()
            .thenPlay("animationturnleft2");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin()
            .thenPlay("animationturnright");
    private static final RawAnimation TURN_RIGHT_ENGINE = RawAnimation.begin()
            .thenPlay("animationturnright2");

    private static final RawAnimation PITCH_UP = RawAnimation.begin()
            .thenPlay("animationpitchup");
    private static final RawAnimation PITCH_UP_ENGINE = RawAnimation.begin()
            .thenPlay("animationpitchup2");
    private static final RawAnimation PITCH_DOWN = RawAnimation.begin()
            .thenPlay("animationpitchdown");
    private static final RawAnimation PITCH_DOWN_ENGINE = RawAnimation.begin()
            .thenPlay("animationpitchdown2");

    private static final RawAnimation GEAR_UP = RawAnimation.begin()
            .thenPlay("animationgearup");
    private static final RawAnimation GEAR_UP_ENGINE = RawAnimation.begin()
            .thenPlay("animationgearup2");
    private static final RawAnimation GEAR_DOWN = RawAnimation.begin()
            .thenPlay("animationgeardown");
    private static final RawAnimation GEAR_DOWN_ENGINE = RawAnimation.begin()
            .thenPlay("animationgeardown2");

    private static final RawAnimation BRAKE = RawAnimation.begin()
            .thenPlay("animationbrake");
    private static final RawAnimation BRAKE_ENGINE = RawAnimation.begin()
            .thenPlay("animationbrake2");

    private static final RawAnimation WEAPON_BAY = RawAnimation.begin()
            .thenPlay("animationweaponbay");
    private static final RawAnimation WEAPON_BAY_ENGINE = RawAnimation.begin()
            .thenPlay("animationweaponbay2");
    private static final RawAnimation FIRE_GUN = RawAnimation.begin()
            .thenPlay("animationfiregun");
    private static final RawAnimation FIRE_GUN_ENGINE = RawAnimation.begin()
            .thenPlay("animationfiregun2");

    /**
     * wasSpaceDown keeps the previous upInputDown value so the gear toggles only on a press edge.
     * gearUpWasAirborne records that m_20096_() was false with gear up. gearTargetUp is the state
     * committed when the gear counter ends.
     */
    private boolean wasSpaceDown;
    private boolean gearUpWasAirborne;
    private boolean gearTargetUp;
    private boolean startedUp;
    private boolean lookInitialized;
    /**
     * startupTicks counts up during startup; gearAnimationTicks counts down while a gear move
     * plays.
     */
    private int startupTicks;
    private int gearAnimationTicks;
    /**
     * These flags only ever hold 0 or 1 and are rewritten on every handleLookAnimation call after
     * the first.
     */
    private int yawLeftAnimationTicks;
    private int yawRightAnimationTicks;
    private int pitchUpAnimationTicks;
    private int pitchDownAnimationTicks;
    /**
     * Baseline angles from the previous call, compared by handleLookAnimation.
     */
    private float lastYaw;
    private float lastPitch;
    /**
     * A non-null landingCarrier means the jet is attached to that deck. carrierDeckLocalPosition
     * stores the spot in the carrier's deck frame so a parked jet can follow it. carrierTaxiSpeed
     * is signed, negative meaning reverse.
     */
    private AircraftCarrierEntity landingCarrier;
    private Vec3 carrierDeckLocalPosition;
    private double carrierTaxiSpeed;
    /**
     * pendingBombTicks above 0 means a bomb is waiting; the shooter stored with it is cleared once
     * it drops.
     */
    private LivingEntity pendingBombShooter;
    private int pendingBombTicks;

    /**
     * The seat count of 1 is set up before checkSeatsSize runs.
     */
    public F22Entity(EntityType<F22Entity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.initSeatData(1);
        this.checkSeatsSize();
    }

    /**
     * The numbers are transition lengths. The gear and weapon handlers always return STOP, so
     * those controllers only show what triggerAnim starts.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);

        data.add(new AnimationController<F22Entity>(this, FLIGHT_CONTROLLER, 4, this::flightAnimation));
        data.add(new AnimationController<F22Entity>(this, MANEUVER_CONTROLLER, 2, this::maneuverAnimation));
        data.add(new AnimationController<F22Entity>(this, GEAR_CONTROLLER, 0, this::gearAnimation)
                .triggerableAnim(GEAR_UP_TRIGGER, GEAR_UP)
                .triggerableAnim(GEAR_DOWN_TRIGGER, GEAR_DOWN)
                .triggerableAnim(GEAR_UP_ENGINE_TRIGGER, GEAR_UP_ENGINE)
                .triggerableAnim(GEAR_DOWN_ENGINE_TRIGGER, GEAR_DOWN_ENGINE));
        data.add(new AnimationController<F22Entity>(this, BRAKE_CONTROLLER, 2, this::brakeAnimation));
        data.add(new AnimationController<F22Entity>(this, WEAPON_CONTROLLER, 0, (state) -> PlayState.STOP)
                .triggerableAnim(WEAPON_BAY_TRIGGER, WEAPON_BAY)
                .triggerableAnim(WEAPON_BAY_ENGINE_TRIGGER, WEAPON_BAY_ENGINE)
                .triggerableAnim(FIRE_GUN_TRIGGER, FIRE_GUN)
                .triggerableAnim(FIRE_GUN_ENGINE_TRIGGER, FIRE_GUN_ENGINE));
    }

    /**
     * During startup the speed stays at 1.0; afterwards it follows flightAnimationSpeed.
     */
    private PlayState flightAnimation(AnimationState<F22Entity> state) {
        if (!this.shouldPlayFlightAnimation()) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(this.isStartingUp() ? GEAR_ANIMATION_SPEED : this.flightAnimationSpeed());
        return state.setAndContinue(this.flightLoop());
    }

    /**
     * A null result from maneuverLoop means no maneuver, so the controller stops.
     */
    private PlayState maneuverAnimation(AnimationState<F22Entity> state) {
        RawAnimation maneuver = this.maneuverLoop();
        if (maneuver == null) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(GEAR_ANIMATION_SPEED);
        return state.setAndContinue(maneuver);
    }

    private PlayState gearAnimation(AnimationState<F22Entity> state) {
        state.setControllerSpeed(GEAR_ANIMATION_SPEED);
        return PlayState.STOP;
    }

    /**
     * Plays the brake pose only while downInputDown is held, in the engine variant once startedUp.
     */
    private PlayState brakeAnimation(AnimationState<F22Entity> state) {
        if (!this.downInputDown()) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(GEAR_ANIMATION_SPEED);
        return state.setAndContinue(this.startedUp ? BRAKE_ENGINE : BRAKE);
    }

    /**
     * Priority goes startup first, then gear fully raised with its counter at 0, then m_20096_()
     * choosing between the first and third loop. So the gear-up loop waits until the raise
     * animation ends.
     */
    private RawAnimation flightLoop() {
        if (this.isStartingUp()) {
            return STARTUP;
        }

        if (this.getGearUp() && this.gearAnimationTicks <= 0) {
            return FLY_GEAR_UP;
        }

        return this.m_20096_() ? FLY_GROUND : FLY_AIR;
    }

    /**
     * Checks run yaw left, yaw right, pitch up, pitch down, so only one maneuver plays even when
     * both yaw and pitch changed.
     */
    private RawAnimation maneuverLoop() {
        if (this.yawLeftAnimationTicks > 0) {
            return this.startedUp ? TURN_LEFT_ENGINE : TURN_LEFT;
        }

        if (this.yawRightAnimationTicks > 0) {
            return this.startedUp ? TURN_RIGHT_ENGINE : TURN_RIGHT;
        }

        if (this.pitchUpAnimationTicks > 0) {
            return this.startedUp ? PITCH_UP_ENGINE : PITCH_UP;
        }

        if (this.pitchDownAnimationTicks > 0) {
            return this.startedUp ? PITCH_DOWN_ENGINE : PITCH_DOWN;
        }

        return null;
    }

    private boolean shouldPlayFlightAnimation() {
        return this.isStartingUp() || (this.startedUp && this.isMovingForAnimation());
    }

    /**
     * Counts as moving when m_165925_() of the motion exceeds 0.000025 or when any direction input
     * is held.
     */
    private boolean isMovingForAnimation() {
        return this.m_20184_().m_165925_() > 0.000025
                || this.forwardInputDown()
                || this.backInputDown()
                || this.leftInputDown()
                || this.rightInputDown();
    }

    /**
     * The speed is the larger of 4 × m_165924_() of the motion and 1.7 × |power|. For example,
     * motion 0.3 and power 0.5 give max(1.2, 0.85) = 1.2. Direction input raises the floor to
     * 0.45, and the result is clamped to 0.45–3.2, so power 2 gives 3.4 → 3.2.
     */
    private float flightAnimationSpeed() {
        double movementSpeed = this.m_20184_().m_165924_();
        float powerSpeed = Math.abs(this.getPower()) * 1.7F;
        float animationSpeed = (float) Math.max(movementSpeed * 4.0, powerSpeed);
        if (this.forwardInputDown() || this.backInputDown() || this.leftInputDown() || this.rightInputDown()) {
            animationSpeed = Math.max(animationSpeed, 0.45F);
        }
        return Mth.m_14036_(animationSpeed, 0.45F, 3.2F);
    }

    @Override
    public void m_6075_() {
        // Zeroes power before super.m_6075_ so the base update sees no power while starting up,
        // and damps horizontal motion to 0.65 when m_20096_() is true.
        if (!this.m_9236_().f_46443_ && this.shouldHoldForStartup()) {
            this.setPower(0.0F);
            if (this.m_20096_()) {
                this.m_20256_(this.m_20184_().m_82542_(0.65, 1.0, 0.65));
            }
        }

        super.m_6075_();
        // The bomb countdown runs after the base update and before any deck handling.
        this.handleDelayedBombRelease();

        // Deck support runs before gear controls, so a jet parked without a driver skips gear
        // input and has its inputs and startup state cleared instead.
        boolean onCarrierDeck = this.handleCarrierDeckSupport();
        boolean parkedOnCarrierDeck = onCarrierDeck && !this.hasCockpitDriver();
        if (parkedOnCarrierDeck) {
            this.parkOnCarrierDeck();
        } else {
            this.handleGearControls();
        }
        this.handleStartupState();
        if (onCarrierDeck) {
            this.handleCarrierTaxiMovement();
        } else {
            this.handleBrakeInput();
            this.handleThrustBoost();
        }
        this.handleLookAnimation();
        this.spawnThrustParticles();

        // The gear counter ends on the last step; reaching 0 commits gearTargetUp, which only
        // matters for a raise because lowerGear already set the gear down.
        if (this.gearAnimationTicks > 0) {
            this.gearAnimationTicks--;
            if (this.gearAnimationTicks == 0) {
                this.setGearUp(this.gearTargetUp);
            }
        }
    }

    /**
     * While attached, a parked jet checks its stored deck spot, so it stays attached as the
     * carrier moves. With a driver, it checks its own position. When not attached, it picks the
     * carrier with the smallest m_20280_ that supports the current position and passes
     * isCrossingCarrierDeck. Returns true whenever the jet is on a deck after this call.
     */
    private boolean handleCarrierDeckSupport() {
        Vec3 movement = this.m_20184_();
        if (this.landingCarrier != null) {
            boolean hasCockpitDriver = this.hasCockpitDriver();
            Vec3 supportPosition = !hasCockpitDriver && this.carrierDeckLocalPosition != null
                    ? this.landingCarrier.fromDeckLocal(this.carrierDeckLocalPosition)
                    : this.m_20182_();
            // Leaving the deck clears it through releaseCarrierDeck, which turns the taxi speed
            // into horizontal motion.
            if (this.landingCarrier.m_213877_()
                    || this.getGearUp()
                    || !this.landingCarrier.canSupportAircraft(supportPosition)
                    || (hasCockpitDriver && movement.f_82480_ > CARRIER_TAKEOFF_VERTICAL_SPEED)) {
                this.releaseCarrierDeck();
                return false;
            }

            this.settleOnCarrierDeck(this.landingCarrier);
            return true;
        }

        // A raised gear or a climb faster than 0.12 never attaches to a carrier.
        if (this.getGearUp() || movement.f_82480_ > CARRIER_TAKEOFF_VERTICAL_SPEED) {
            return false;
        }

        AABB search = this.m_20191_().m_82377_(CARRIER_SEARCH_RADIUS, 16.0, CARRIER_SEARCH_RADIUS);
        AircraftCarrierEntity closestCarrier = null;
        double closestDistance = Double.MAX_VALUE;
        for (AircraftCarrierEntity carrier : this.m_9236_().m_45976_(AircraftCarrierEntity.class, search)) {
            if (!carrier.canSupportAircraft(this.m_20182_()) || !this.isCrossingCarrierDeck(carrier, movement)) {
                continue;
            }

            double distance = this.m_20280_(carrier);
            if (distance < closestDistance) {
                closestCarrier = carrier;
                closestDistance = distance;
            }
        }

        if (closestCarrier == null) {
            return false;
        }

        this.landingCarrier = closestCarrier;
        this.carrierDeckLocalPosition = closestCarrier.toDeckLocal(this.m_20182_());
        // Only a driven jet keeps its speed on touchdown: m_82526_ of the motion with
        // forwardVector, clamped to −0.16..0.82. A jet without a driver starts at 0.
        this.carrierTaxiSpeed = this.hasCockpitDriver()
                ? Mth.m_14008_(movement.m_82526_(this.forwardVector()), -CARRIER_TAXI_MAX_REVERSE_SPEED, CARRIER_TAXI_MAX_FORWARD_SPEED)
                : 0.0;
        this.settleOnCarrierDeck(closestCarrier);
        return true;
    }

    // True when the aircraft is near the deck height and was not already well below it last tick.
    private boolean isCrossingCarrierDeck(AircraftCarrierEntity carrier, Vec3 movement) {
        // With a deck at 20, the current height must be 16–23 and the previous one at least 19.65.
        // Falling 0.5 to 19.8 passes (previous 20.3). Rising 0.1 to 18 fails (previous 17.9), so a
        // jet coming up from below does not snap onto the deck.
        double deckY = carrier.getLandingDeckY();
        double currentY = this.m_20186_();
        double previousY = currentY - movement.f_82480_;
        return currentY >= deckY - CARRIER_DECK_SNAP_BELOW
                && currentY <= deckY + CARRIER_DECK_SNAP_ABOVE
                && previousY >= deckY - 0.35;
    }

    /**
     * Places the jet 0.03 above the deck, at its stored deck spot if one exists. It zeroes motion
     * and f_19789_ and levels the rotations.
     */
    private void settleOnCarrierDeck(AircraftCarrierEntity carrier) {
        Vec3 deckPosition = this.carrierDeckLocalPosition == null
                ? this.m_20182_()
                : carrier.fromDeckLocal(this.carrierDeckLocalPosition);
        this.m_6034_(deckPosition.f_82479_, carrier.getLandingDeckY() + 0.03, deckPosition.f_82481_);
        this.m_20256_(Vec3.f_82478_);
        this.m_6853_(true);
        this.f_19789_ = 0.0F;
        this.levelOnCarrierDeck();
    }

    /**
     * Both sides level the jet and park it without a driver. Only the side where f_46443_ is false
     * changes speed, steers and moves.
     */
    private void handleCarrierTaxiMovement() {
        if (this.landingCarrier == null) {
            return;
        }

        if (this.getGearUp()) {
            this.releaseCarrierDeck();
            return;
        }

        this.levelOnCarrierDeck();

        if (!this.hasCockpitDriver()) {
            this.parkOnCarrierDeck();
            return;
        }

        if (this.m_9236_().f_46443_) {
            return;
        }

        // Before startup finishes, the speed decays by 0.94 per call and power stays 0.
        if (!this.startedUp) {
            this.carrierTaxiSpeed *= CARRIER_TAXI_DRAG;
            this.setPower(0.0F);
            return;
        }

        // Holding forward and back together cancels out and applies drag, as does holding neither.
        if (this.forwardInputDown() && !this.backInputDown()) {
            this.carrierTaxiSpeed += CARRIER_TAXI_ACCELERATION;
        } else if (this.backInputDown() && !this.forwardInputDown()) {
            this.carrierTaxiSpeed -= CARRIER_TAXI_REVERSE_ACCELERATION;
        } else {
            this.carrierTaxiSpeed *= CARRIER_TAXI_DRAG;
        }

        // The brake multiplies by 0.7 after the throttle step, so it also slows a speed that is
        // still accelerating.
        if (this.downInputDown()) {
            this.carrierTaxiSpeed *= CARRIER_TAXI_BRAKE_DRAG;
        }

        this.carrierTaxiSpeed = Mth.m_14008_(
                this.carrierTaxiSpeed,
                -CARRIER_TAXI_MAX_REVERSE_SPEED,
                CARRIER_TAXI_MAX_FORWARD_SPEED
        );

        // Speeds under 0.001 snap to 0 so drag does not leave a tiny creep forever.
        if (Math.abs(this.carrierTaxiSpeed) < 0.001) {
            this.carrierTaxiSpeed = 0.0;
        }

        float steering = 0.0F;
        // Yaw grows in a right turn, so left steers it down.
        if (this.leftInputDown() && !this.rightInputDown()) {
            steering = -1.0F;
        } else if (this.rightInputDown() && !this.leftInputDown()) {
            steering = 1.0F;
        }

        // Steering flips in reverse, as a car's would. It scales with speed over 0.82, with a
        // floor of 0.25: at 0.41 it turns 1.8 × 0.5 = 0.9° per call, and at 0.1 it turns 0.45°.
        if (steering != 0.0F && Math.abs(this.carrierTaxiSpeed) > 0.002) {
            float reverseSteering = this.carrierTaxiSpeed >= 0.0 ? 1.0F : -1.0F;
            float speedScale = Mth.m_14036_((float) (Math.abs(this.carrierTaxiSpeed) / CARRIER_TAXI_MAX_FORWARD_SPEED), 0.25F, 1.0F);
            this.m_146922_(this.m_146908_() + steering * reverseSteering * CARRIER_TAXI_TURN_SPEED * speedScale);
        }

        Vec3 taxiMovement = this.forwardVector().m_82490_(this.carrierTaxiSpeed);
        Vec3 nextPosition = this.m_20182_().m_82549_(taxiMovement);
        // Launch needs at least 0.42 forward speed and shouldLaunchAircraft approving the move
        // from the current to the next position; otherwise the jet moves along the deck.
        if (this.carrierTaxiSpeed >= CARRIER_LAUNCH_MIN_SPEED && this.landingCarrier.shouldLaunchAircraft(this.m_20182_(), nextPosition)) {
            this.launchFromCarrierDeck();
            return;
        }

        this.m_6034_(nextPosition.f_82479_, this.landingCarrier.getLandingDeckY() + 0.03, nextPosition.f_82481_);
        // The stored deck spot is refreshed after each move so it matches the new position.
        this.carrierDeckLocalPosition = this.landingCarrier.toDeckLocal(nextPosition);
        this.m_20256_(Vec3.f_82478_);
        this.m_6853_(true);
    }

    /**
     * Launch motion is computed before carrierTaxiSpeed is cleared. Vertical motion is kept but
     * never negative.
     */
    private void releaseCarrierDeck() {
        Vec3 launchMovement = this.forwardVector().m_82490_(this.carrierTaxiSpeed);
        this.landingCarrier = null;
        this.carrierDeckLocalPosition = null;
        this.carrierTaxiSpeed = 0.0;
        this.m_20334_(launchMovement.f_82479_, Math.max(this.m_20184_().f_82480_, 0.0), launchMovement.f_82481_);
    }

    /**
     * The jet leaves 0.85 above the deck with forward speed of at least 0.78, vertical speed 0.2
     * and power of at least 0.7.
     */
    private void launchFromCarrierDeck() {
        Vec3 launchMovement = this.forwardVector().m_82490_(Math.max(this.carrierTaxiSpeed, CARRIER_LAUNCH_FORWARD_SPEED));
        double launchY = this.landingCarrier == null
                ? this.m_20186_()
                : this.landingCarrier.getLandingDeckY() + 0.85;
        this.landingCarrier = null;
        this.carrierDeckLocalPosition = null;
        this.carrierTaxiSpeed = 0.0;
        this.m_6034_(this.m_20185_(), launchY, this.m_20189_());
        this.m_20334_(launchMovement.f_82479_, CARRIER_LAUNCH_VERTICAL_SPEED, launchMovement.f_82481_);
        this.setPower(Math.max(this.getPower(), 0.7F));
        this.m_6853_(false);
    }

    private void levelOnCarrierDeck() {
        this.m_146926_(0.0F);
        this.setZRot(0.0F);
        this.setDeltaRot(0.0F);
        this.setRollAngle(0.0F);
        this.setRollVelocity(0.0F);
    }

    /**
     * Any entry in m_20197_() counts as a driver, not only a particular seat.
     */
    private boolean hasCockpitDriver() {
        return !this.m_20197_().isEmpty();
    }

    /**
     * Clearing the startup state means a new driver must run the full 140-call startup again.
     */
    private void parkOnCarrierDeck() {
        this.carrierTaxiSpeed = 0.0;
        this.setPower(0.0F);
        this.m_20256_(Vec3.f_82478_);
        this.m_6853_(true);
        this.clearDriverInputs();
        this.resetStartupState();
    }

    private void clearDriverInputs() {
        this.setForwardInputDown(false);
        this.setBackInputDown(false);
        this.setLeftInputDown(false);
        this.setRightInputDown(false);
        this.setUpInputDown(false);
        this.setDownInputDown(false);
    }

    /**
     * The gear toggles on an upInputDown press edge and ignores presses while the gear counter
     * runs. Once m_20096_() has been false with gear up, a later call where it is true lowers the
     * gear automatically. The flag resets once the gear is down with m_20096_() true.
     */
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

    /**
     * getGearUp stays false for the 32 calls until m_6075_ commits gearTargetUp.
     */
    private void raiseGear() {
        this.gearTargetUp = true;
        this.gearAnimationTicks = GEAR_UP_ANIMATION_TICKS;
        this.triggerAnim(GEAR_CONTROLLER, this.startedUp ? GEAR_UP_ENGINE_TRIGGER : GEAR_UP_TRIGGER);
    }

    /**
     * Sets the gear down at once, so deck and flight checks treat it as lowered while the
     * animation plays.
     */
    private void lowerGear() {
        this.gearTargetUp = false;
        this.setGearUp(false);
        this.gearAnimationTicks = GEAR_DOWN_ANIMATION_TICKS;
        this.triggerAnim(GEAR_CONTROLLER, this.startedUp ? GEAR_DOWN_ENGINE_TRIGGER : GEAR_DOWN_TRIGGER);
    }

    /**
     * Gear bones hide only after a raise fully finishes.
     */
    public boolean shouldHideGearBones() {
        return this.getGearUp() && this.gearAnimationTicks <= 0;
    }

    /**
     * Only horizontal motion is braked; the vertical part is kept as is.
     */
    private void handleBrakeInput() {
        if (!this.downInputDown()) {
            return;
        }

        Vec3 movement = this.m_20184_();
        double brake = this.m_20096_() ? GROUND_BRAKE_DRAG : AIR_BRAKE_DRAG;
        float powerLoss = this.m_20096_() ? GROUND_BRAKE_POWER_LOSS : AIR_BRAKE_POWER_LOSS;
        this.m_20256_(new Vec3(movement.f_82479_ * brake, movement.f_82480_, movement.f_82481_ * brake));
        this.setPower(Mth.m_14036_(this.getPower() - powerLoss, 0.0F, 1.0F));
    }

    private void handleLookAnimation() {
        // The first call only records the baseline, so the spawn angle does not read as a turn.
        if (!this.lookInitialized) {
            this.lastYaw = this.m_146908_();
            this.lastPitch = this.m_146909_();
            this.lookInitialized = true;
            return;
        }

        // Deltas are wrapped to the range -180 to 180, so crossing the ±180° seam does not read as
        // a full turn. Anything beyond 0.08° selects the maneuver pose for one tick; yaw grows in a
        // right turn.
        float yawDelta = Mth.m_14177_(this.m_146908_() - this.lastYaw);
        float pitchDelta = Mth.m_14177_(this.m_146909_() - this.lastPitch);
        this.lastYaw = this.m_146908_();
        this.lastPitch = this.m_146909_();

        if (yawDelta < -0.08F) {
            this.yawLeftAnimationTicks = 1;
            this.yawRightAnimationTicks = 0;
        } else if (yawDelta > 0.08F) {
            this.yawRightAnimationTicks = 1;
            this.yawLeftAnimationTicks = 0;
        } else {
            this.yawLeftAnimationTicks = 0;
            this.yawRightAnimationTicks = 0;
        }

        if (pitchDelta < -0.08F) {
            this.pitchUpAnimationTicks = 1;
            this.pitchDownAnimationTicks = 0;
        } else if (pitchDelta > 0.08F) {
            this.pitchDownAnimationTicks = 1;
            this.pitchUpAnimationTicks = 0;
        } else {
            this.pitchUpAnimationTicks = 0;
            this.pitchDownAnimationTicks = 0;
        }
    }

    /**
     * For bombs, each request replays the bay animation, but a bomb already pending keeps its
     * timer and shooter. So rapid presses drop one bomb per 14-call delay.
     */
    @Override
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        int selectedWeapon = this.getSelectedWeapon(DRIVER_SEAT);
        if (selectedWeapon == BOMB_WEAPON) {
            // Open the weapon bay first; the bomb drops after a short delay.
            this.triggerAnim(WEAPON_CONTROLLER, this.startedUp ? WEAPON_BAY_ENGINE_TRIGGER : WEAPON_BAY_TRIGGER);
            if (this.pendingBombTicks <= 0) {
                this.pendingBombShooter = shooter;
                this.pendingBombTicks = BOMB_RELEASE_DELAY_TICKS;
            }
            return;
        }

        if (selectedWeapon == GATLING_GUN_WEAPON) {
            this.triggerAnim(WEAPON_CONTROLLER, this.startedUp ? FIRE_GUN_ENGINE_TRIGGER : FIRE_GUN_TRIGGER);
        }
        // The gun and any other weapon fire immediately through the base method.
        super.vehicleShoot(shooter, uuid, target);
    }

    /**
     * Counts down once per m_6075_ call and releases through the base method's two-argument
     * overload with the "Bomb" name.
     */
    private void handleDelayedBombRelease() {
        if (this.pendingBombTicks <= 0) {
            return;
        }

        this.pendingBombTicks--;
        if (this.pendingBombTicks == 0) {
            super.vehicleShoot(this.pendingBombShooter, "Bomb");
            this.pendingBombShooter = null;
        }
    }

    @Override
    public Vec3 getThirdPersonCameraPosition() {
        return THIRD_PERSON_CAMERA_POSITION;
    }

    /**
     * Thrust is added even at zero power, because throttle has a floor of 0.15. Off the ground at
     * power 0 that adds 0.014 × 0.15 = 0.0021 per call, and at power 1 it adds 0.014.
     */
    private void handleThrustBoost() {
        if (this.m_9236_().f_46443_ || !this.shouldApplyThrust()) {
            return;
        }

        Vec3 forward = this.forwardVector();
        double acceleration = this.m_20096_() ? GROUND_THRUST_ACCELERATION : AIR_THRUST_ACCELERATION;
        double throttle = Mth.m_14036_(this.getPower(), 0.15F, 1.0F);
        this.m_20256_(this.m_20184_().m_82549_(forward.m_82490_(acceleration * throttle)));
    }

    private void spawnThrustParticles() {
        if (!this.m_9236_().f_46443_ || !this.shouldApplyThrust()) {
            return;
        }

        Vec3 forward = this.forwardVector();
        // Exhaust moves backward at 0.18 + 0.16 × power; it is emitted from two nozzles 0.55
        // either side, 1.1 up and 4.75 behind.
        Vec3 exhaustVelocity = forward.m_82490_(-0.18 - this.getPower() * 0.16);
        this.spawnNozzleParticles(this.localToWorld(-0.55, 1.1, -4.75), exhaustVelocity);
        this.spawnNozzleParticles(this.localToWorld(0.55, 1.1, -4.75), exhaustVelocity);
    }

    /**
     * Jitter spans ±0.0175 horizontally and ±0.0125 vertically. The second particle is added only
     * when f_19797_ is even, with 0.45 of the horizontal velocity and a slight 0.015 lift.
     */
    private void spawnNozzleParticles(Vec3 position, Vec3 velocity) {
        double jitterX = (this.f_19796_.m_188500_() - 0.5) * 0.035;
        double jitterY = (this.f_19796_.m_188500_() - 0.5) * 0.025;
        double jitterZ = (this.f_19796_.m_188500_() - 0.5) * 0.035;

        this.m_9236_().m_7106_(
                ParticleTypes.f_123744_,
                position.f_82479_,
                position.f_82480_,
                position.f_82481_,
                velocity.f_82479_ + jitterX,
                velocity.f_82480_ + jitterY,
                velocity.f_82481_ + jitterZ
        );

        if (this.f_19797_ % 2 == 0) {
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123762_,
                    position.f_82479_,
                    position.f_82480_,
                    position.f_82481_,
                    velocity.f_82479_ * 0.45 + jitterX,
                    0.015 + jitterY,
                    velocity.f_82481_ * 0.45 + jitterZ
            );
        }
    }

    /**
     * Requires startedUp, then forward input, power above 0.12, or horizontal motion above 0.0025
     * when m_20096_() is false.
     */
    private boolean shouldApplyThrust() {
        if (!this.startedUp) {
            return false;
        }

        return this.forwardInputDown()
                || this.getPower() > 0.12F
                || (!this.m_20096_() && this.m_20184_().m_165925_() > 0.0025);
    }

    /**
     * Forward or back input starts the count, and after that it keeps counting without input. Each
     * step zeroes power and damps horizontal motion when m_20096_() is true. Losing every
     * passenger resets it.
     */
    private void handleStartupState() {
        if (!this.hasCockpitDriver()) {
            this.resetStartupState();
            return;
        }

        if (this.startedUp) {
            return;
        }

        if (this.startupTicks > 0 || this.forwardInputDown() || this.backInputDown()) {
            this.startupTicks++;
            this.setPower(0.0F);
            if (this.m_20096_()) {
                this.m_20256_(this.m_20184_().m_82542_(0.65, 1.0, 0.65));
            }

            if (this.startupTicks >= STARTUP_TICKS) {
                this.startedUp = true;
                this.startupTicks = 0;
            }
        }
    }

    private void resetStartupState() {
        this.startedUp = false;
        this.startupTicks = 0;
    }

    private boolean isStartingUp() {
        return !this.startedUp && this.startupTicks > 0;
    }

    /**
     * The same start condition as handleStartupState, checked before super.m_6075_ so the hold
     * applies on that same call.
     */
    private boolean shouldHoldForStartup() {
        return !this.startedUp
                && this.hasCockpitDriver()
                && (this.startupTicks > 0 || this.forwardInputDown() || this.backInputDown());
    }

    /**
     * Built from pitch 0 and the m_146908_ angle, so the vector stays horizontal whatever the
     * pitch.
     */
    private Vec3 forwardVector() {
        return Vec3.m_82498_(0.0F, this.m_146908_()).m_82541_();
    }

    // Converts an offset in the aircraft's horizontal frame (right, up, forward) to a world position.
    private Vec3 localToWorld(double localX, double localY, double localZ) {
        Vec3 forward = this.forwardVector();
        // For forward (0, 0, 1) this gives right = (1, 0, 0); the vertical offset is added
        // straight to y.
        Vec3 right = new Vec3(forward.f_82481_, 0.0, -forward.f_82479_);
        return this.m_20182_()
                .m_82549_(right.m_82490_(localX))
                .m_82520_(0.0, localY, 0.0)
                .m_82549_(forward.m_82490_(localZ));
    }
}
