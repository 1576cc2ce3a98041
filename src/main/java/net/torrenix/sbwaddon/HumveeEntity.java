/*
 * Runs a five-seat ground vehicle with GeckoLib wheel, steering and triggered gun animations, cuts
 * damage from CramEntity attackers and handles a roll-over sequence. Each m_6075_ tick does one of
 * two things. Normally handleFallingSpin rolls and yaws the body while it drops, and starts the
 * upside-down phase if it lands with its roll past UPSIDE_DOWN_ROLL. During that phase,
 * lockUpsideDown pins the vehicle in place until rightHumvee resets it after RIGHTING_DELAY_TICKS.
 * The same counters stop the animation predicates and are read by HumveeModel through
 * isUpsideDownRecoveryActive and getUpsideDownVisualYOffset.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class HumveeEntity extends GeoVehicleEntity {
    /**
     * upsideDownTicks starts at 1 on landing and goes up by one each tick, so the vehicle is
     * righted on the tick the counter reaches 200.
     */
    private static final int RIGHTING_DELAY_TICKS = 200;
    /**
     * Absolute roll, in degrees, at which a landing counts as upside down; the locked roll adds 75
     * to this, giving 175 or -175.
     */
    private static final float UPSIDE_DOWN_ROLL = 100.0f;
    /**
     * Only shots from this seat index trigger the fire animation and barrel smoke in vehicleShoot.
     */
    private static final int GUNNER_SEAT = 1;

    private static final String WHEEL_CONTROLLER = "humvee_wheels";
    private static final String STEERING_CONTROLLER = "humvee_steering";
    private static final String WEAPON_CONTROLLER = "humvee_weapon";
    private static final String FIRE_TRIGGER = "fire_gun";

    private static final RawAnimation WHEELS_FORWARD = RawAnimation.begin().thenLoop("animation.humvee.foward");
    private static final RawAnimation WHEELS_BACKWARD = RawAnimation.begin().thenLoop("animationbakcwards");
    private static final RawAnimation TURN_LEFT = RawAnimation.begin().thenPlayAndHold("animation.humvee.turnleft");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin().thenPlayAndHold("animation.humvee.turnright");
    private static final RawAnimation FIRE_GUN = RawAnimation.begin().thenLoop("animationfire");

    /**
     * Set on the first falling tick; a landing can only cause a flip while it is set. It is
     * cleared on a grounded tick that is not a flip, or by rightHumvee.
     */
    private boolean wasFalling;
    /**
     * Roll built up during the fall, starting from getRoll; its sign decides which way the locked
     * roll points.
     */
    private float airborneRoll;
    /**
     * Either +1 or -1, chosen once per fall from the parity of m_19879_, and applied to both yaw
     * and roll spin.
     */
    private float fallSpinDirection = 1.0f;
    /**
     * Zero while upright; 1 or more while the upside-down phase runs.
     */
    private int upsideDownTicks;
    /**
     * Set to 16 on an upside-down landing and counted down each tick; while it is positive the
     * model offset is 7.0 instead of 5.5.
     */
    private int upsideDownSettleTicks;

    public HumveeEntity(EntityType<HumveeEntity> type, Level world) {
        super(type, world);

        this.f_19811_ = true;
        // Five seats, matching SEAT_COUNT in HumveeClientControls and the cases in passengerPos.
        this.initSeatData(5);
        this.checkSeatsSize();
    }

    public void passengerPos(Entity passenger, MoveFunction setter, Vec3 offset, String seat) {
        int seatIndex = getSeatIndex(passenger);
        // Seat positions are given in model pixels; a seat index with no case falls back to
        // Vec3.f_82478_.
        Vec3 localSeatPosition = switch (seatIndex) {
            case 0 -> blockbenchSeat(-14, 5, 18);
            case 1 -> blockbenchSeat(-1, 33, 28);
            case 2 -> blockbenchSeat(7, 5, 18);
            case 3 -> blockbenchSeat(-14, 5, 35);
            case 4 -> blockbenchSeat(7, 5, 35);
            default -> Vec3.f_82478_;
        };

        // The local offset is rotated with the vehicle through m_82524_, using the negated
        // m_146908_ converted from degrees to radians (0.017453292 is pi/180). The result is then
        // added to the vehicle position.
        Vec3 rotatedSeatPosition = localSeatPosition.m_82524_(-this.m_146908_() * 0.017453292f);
        setter.m_20372_(
                passenger,
                this.m_20185_() + rotatedSeatPosition.f_82479_,
                this.m_20186_() + rotatedSeatPosition.f_82480_,
                this.m_20189_() + rotatedSeatPosition.f_82481_
        );
    }

    /**
     * Converts pixels to blocks by dividing by 16 and negating x and z; seat 1, (-1, 33, 28),
     * becomes (0.0625, 2.0625, -1.75).
     */
    private static Vec3 blockbenchSeat(double xMirrorOffsetPixels, double heightPixels, double zMirrorOffsetPixels) {
        return new Vec3(
                -xMirrorOffsetPixels / 16.0,
                heightPixels / 16.0,
                -zMirrorOffsetPixels / 16.0
        );
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Three controllers are added after the parent's, with transition lengths 3, 2 and 0. The
        // weapon controller's predicate always returns STOP, so FIRE_GUN plays only when
        // triggered.
        super.registerControllers(data);

        // Wheel spin while driving or moving.
        data.add(new AnimationController<>(this, WHEEL_CONTROLLER, 3, this::wheelAnimation));

        // Steering wheel animation
        data.add(new AnimationController<>(this, STEERING_CONTROLLER, 2, this::steeringAnimation));

        // Fire animation, triggered from vehicleShoot
        data.add(new AnimationController<>(this, WEAPON_CONTROLLER, 0, state -> PlayState.STOP)
                .triggerableAnim(FIRE_TRIGGER, FIRE_GUN));
    }

    private PlayState wheelAnimation(AnimationState<HumveeEntity> state) {
        // While upside down, both the wheel and steering controllers stop and reset to speed 1.
        if (upsideDownTicks > 0) {
            state.setControllerSpeed(1.0f);
            return PlayState.STOP;
        }

        float speed = wheelAnimationSpeed();

        // Reverse input takes priority over forward, so holding both plays WHEELS_BACKWARD.
        if (backInputDown()) {
            state.setControllerSpeed(speed);
            return state.setAndContinue(WHEELS_BACKWARD);
        }

        state.setControllerSpeed(speed);
        // With no input the wheels still spin forward while m_165925_ of the motion is above
        // 0.00002, so they keep turning while the vehicle coasts.
        if (forwardInputDown() || this.m_20184_().m_165925_() > 0.00002) {
            return state.setAndContinue(WHEELS_FORWARD);
        }

        return PlayState.STOP;
    }

    private PlayState steeringAnimation(AnimationState<HumveeEntity> state) {
        if (upsideDownTicks > 0) {
            state.setControllerSpeed(1.0f);
            return PlayState.STOP;
        }

        // Steering runs on its own controller, independent of wheel movement.
        state.setControllerSpeed(1.0f);
        // Holding both left and right, or neither, stops the steering animation.
        if (leftInputDown() && !rightInputDown()) {
            return state.setAndContinue(TURN_LEFT);
        }
        if (rightInputDown() && !leftInputDown()) {
            return state.setAndContinue(TURN_RIGHT);
        }
        return PlayState.STOP;
    }

    private float wheelAnimationSpeed() {
        // Multiplies m_165924_ of the motion by 5.5 and clamps the result to 0.35–2.5. For
        // example, 0.2 gives 1.1, 0.6 gives 3.3 which is clamped to 2.5, and a vehicle at rest
        // gives 0.35.
        double movementSpeed = this.m_20184_().m_165924_();
        float animationSpeed = (float) (movementSpeed * 5.5);

        if (forwardInputDown() || backInputDown()) {
            animationSpeed = Math.max(animationSpeed, 0.35f);
        }

        return Mth.m_14036_(animationSpeed, 0.35f, 2.5f);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float dmg) {
        // A hit whose attacking vehicle, as reported by WeaponDamageUtil, is a CramEntity deals a
        // fifth of its damage: 50 becomes 10.
        if (WeaponDamageUtil.getAttackingVehicle(damageSource) instanceof CramEntity) {
            return super.m_6469_(damageSource, dmg * 0.2f);
        }
        return super.m_6469_(damageSource, dmg);
    }

    @Override
    public void m_6075_() {
        // Locking before super.m_6075_ means the parent tick runs with zero power, cleared inputs
        // and no horizontal motion.
        if (upsideDownTicks > 0) {
            lockUpsideDown();
        }

        // Recorded before the parent tick moves the vehicle, so handleFallingSpin can detect a
        // landing that happened during this tick.
        boolean wasAirborneBeforeTick = !this.m_20096_();
        super.m_6075_();

        // Locks again after the parent tick in case it changed motion or rotation. Returning here
        // skips handleFallingSpin for the whole phase.
        if (upsideDownTicks > 0) {
            upsideDownTicks++;
            lockUpsideDown();
            if (upsideDownSettleTicks > 0) {
                upsideDownSettleTicks--;
            }
            if (upsideDownTicks >= RIGHTING_DELAY_TICKS) {
                rightHumvee();
            }
            return;
        }

        handleFallingSpin(wasAirborneBeforeTick);
    }

    @Override
    public void vehicleShoot(LivingEntity living, UUID bulletUuid, Vec3 target) {
        // The animation and smoke run only when m_9236_().f_46443_ is false and the shooter sits
        // in GUNNER_SEAT; the parent's shot runs for every caller.
        if (!this.m_9236_().f_46443_ && living != null && getSeatIndex(living) == GUNNER_SEAT) {
            this.triggerAnim(WEAPON_CONTROLLER, FIRE_TRIGGER);
            if (living.m_9236_() instanceof ServerLevel serverLevel) {
                ParticleTool.spawnBarrelSmoke(1, serverLevel, this.getShootVec(living, 1), this.getShootPos(living, 1));
            }
        }
        super.vehicleShoot(living, bulletUuid, target);
    }

    private void handleFallingSpin(boolean wasAirborneBeforeTick) {
        Vec3 movement = this.m_20184_();
        // Falling means m_20096_ is false and the vehicle drops faster than 0.07 per tick. Slower
        // airborne ticks neither spin nor reset any state.
        boolean falling = !this.m_20096_() && movement.f_82480_ < -0.07;

        if (falling) {
            if (!wasFalling) {
                wasFalling = true;
                airborneRoll = getRoll();
                fallSpinDirection = (this.m_19879_() & 1) == 0 ? 1.0f : -1.0f;
            }

            // Spin rates grow with fall speed, which is capped at 1.35. A drop of 0.5 gives 1.025
            // degrees of yaw and 1.925 degrees of roll per tick, in the direction of
            // fallSpinDirection.
            double fallSpeed = Mth.m_14008_(-movement.f_82480_, 0.0, 1.35);
            float yawSpin = (float) (0.35 + fallSpeed * 1.35);
            float rollSpin = (float) (0.75 + fallSpeed * 2.35);
            // A sine of f_19797_ adds up to half a degree of pitch per tick; pitch is kept between
            // -45 and 45.
            float pitchWobble = (float) Math.sin(this.f_19797_ * 0.22) * 0.5f;

            airborneRoll = Mth.m_14177_(airborneRoll + rollSpin * fallSpinDirection);
            this.m_146922_(Mth.m_14177_(this.m_146908_() + yawSpin * fallSpinDirection));
            this.m_146926_(Mth.m_14036_(this.m_146909_() + pitchWobble, -45.0f, 45.0f));
            this.setZRot(airborneRoll);
            return;
        }

        // A flip needs three things: the fall flag, a landing during this tick, and a built-up
        // roll at or past UPSIDE_DOWN_ROLL. wasFalling stays set until rightHumvee clears it.
        if (wasFalling && this.m_20096_() && wasAirborneBeforeTick && isUpsideDown(airborneRoll)) {
            upsideDownTicks = 1;
            upsideDownSettleTicks = 16;
            this.setZRot(airborneRoll < 0.0f ? -UPSIDE_DOWN_ROLL - 75.0f : UPSIDE_DOWN_ROLL + 75.0f);
            lockUpsideDown();
            return;
        }

        // A grounded tick that is not a flip ends the fall and resets airborneRoll to getRoll.
        if (this.m_20096_()) {
            wasFalling = false;
            airborneRoll = this.getRoll();
        }
    }

    private boolean isUpsideDown(float roll) {
        // Compares the absolute value of the roll, after Mth.m_14177_, against 100.
        return Math.abs(Mth.m_14177_(roll)) >= UPSIDE_DOWN_ROLL;
    }

    private void lockUpsideDown() {
        Vec3 movement = this.m_20184_();
        // On the ground, vertical motion is set to zero. In the air it is pushed at least 0.04
        // further down: -0.1 becomes -0.14, and 0.2 becomes -0.04.
        double yMotion = this.m_20096_() ? 0.0 : Math.min(movement.f_82480_ - 0.04, -0.04);

        this.m_20242_(false);
        this.m_20256_(new Vec3(0.0, yMotion, 0.0));
        this.setPower(0.0f);
        this.setForwardInputDown(false);
        this.setBackInputDown(false);
        this.setLeftInputDown(false);
        this.setRightInputDown(false);
        this.setUpInputDown(false);
        this.setDownInputDown(false);
        this.m_146926_(0.0f);
        // The sign of airborneRoll decides the held roll, either -175 or 175.
        this.setZRot(airborneRoll < 0.0f ? -UPSIDE_DOWN_ROLL - 75.0f : UPSIDE_DOWN_ROLL + 75.0f);
    }

    private void rightHumvee() {
        // Clears every flip field and sets motion, pitch, roll and power to zero; on the next tick
        // upsideDownTicks is 0, so the falling check runs again.
        upsideDownTicks = 0;
        upsideDownSettleTicks = 0;
        wasFalling = false;
        airborneRoll = 0.0f;
        this.m_20256_(Vec3.f_82478_);
        this.m_146926_(0.0f);
        this.setZRot(0.0f);
        this.setPower(0.0f);
    }

    /**
     * HumveeModel reads this to decide whether to lift the root bone.
     */
    public boolean isUpsideDownRecoveryActive() {
        return upsideDownTicks > 0;
    }

    public float getUpsideDownVisualYOffset() {
        // Returns 7.0 for the 16 settle ticks after landing, then 5.5 until the vehicle is
        // righted.
        return upsideDownSettleTicks > 0 ? 7.0f : 5.5f;
    }
}
