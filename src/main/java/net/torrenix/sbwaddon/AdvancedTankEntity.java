/*
 * Vehicle entity that adds driving and firing animations, a tumbling fall and a timed upside-down
 * recovery on top of GeoVehicleEntity. Each tick, m_6075_ runs the parent tick and then either
 * advances the upside-down counter or calls handleFallingSpin. handleFallingSpin spins the hull
 * while it drops and enters the locked state if the tank lands with a roll of 105 degrees or more.
 * While locked, lockUpsideDown clears motion, power and inputs both before and after the parent
 * tick, and rightTank resets everything once the counter reaches 200. AdvancedTankModel reads
 * isUpsideDownRecoveryActive, getUpsideDownVisualYOffset and the pitch limits to pose its bones.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class AdvancedTankEntity extends GeoVehicleEntity {

    /**
     * The counter is set to 1 on landing and raised once per tick, so the tank is righted 199
     * ticks later.
     */
    private static final int RIGHTING_DELAY_TICKS = 200;
    /**
     * Compared with the absolute wrapped roll: 110 or -120 counts as upside down, 90 does not.
     */
    private static final float UPSIDE_DOWN_ROLL = 105.0f;

    private static final int DRIVER_SEAT = 0;
    private static final int CANNON_WEAPON = 0;
    private static final int MACHINE_GUN_WEAPON = 1;

    private static final String FIRE_CONTROLLER = "advanced_tank_cannon_fire";
    private static final String FIRE_FRONT_TRIGGER = "fire_front";
    private static final String FIRE_BACK_TRIGGER = "fire_back";
    private static final String FIRE_LEFT_TRIGGER = "fire_left";
    private static final String FIRE_RIGHT_TRIGGER = "fire_right";
    private static final String FIRE_FRONT_LEFT_TRIGGER = "fire_front_left";
    private static final String FIRE_FRONT_RIGHT_TRIGGER = "fire_front_right";
    private static final String FIRE_BACK_LEFT_TRIGGER = "fire_back_left";
    private static final String FIRE_BACK_RIGHT_TRIGGER = "fire_back_right";
    private static final String FIRE_MACHINE_GUN_TRIGGER = "fire_machine_gun";
    /**
     * With no movement input, the drive animation stops below this speed; above it, the last
     * direction keeps looping at coasting speed.
     */
    private static final double DECELERATION_STOP_SPEED = 0.012;

    private static final RawAnimation DRIVE_FORWARD = RawAnimation.begin().thenLoop("animationgo");
    private static final RawAnimation DRIVE_BACKWARD = RawAnimation.begin().thenLoop("animationothergo");
    private static final RawAnimation TURN_LEFT = RawAnimation.begin().thenLoop("animationturnleft");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin().thenLoop("animationturnright");
    private static final RawAnimation FIRE_FRONT = RawAnimation.begin().thenPlay("animationfire");
    private static final RawAnimation FIRE_BACK = RawAnimation.begin().thenPlay("animationfire2");
    private static final RawAnimation FIRE_LEFT = RawAnimation.begin().thenPlay("animationfire3");
    private static final RawAnimation FIRE_RIGHT = RawAnimation.begin().thenPlay("animationfire4");
    private static final RawAnimation FIRE_FRONT_LEFT = RawAnimation.begin().thenPlay("animationfire5");
    private static final RawAnimation FIRE_FRONT_RIGHT = RawAnimation.begin().thenPlay("animationfire6");
    private static final RawAnimation FIRE_BACK_RIGHT = RawAnimation.begin().thenPlay("animationfire7");
    private static final RawAnimation FIRE_BACK_LEFT = RawAnimation.begin().thenPlay("animationfire8");
    private static final RawAnimation FIRE_MACHINE_GUN = RawAnimation.begin().thenPlay("animationfiremachinegun");

    /**
     * Holds 1 after forward input and -1 after backward input, so coasting plays the matching
     * loop. It starts at 1, so coasting before any input plays the forward loop.
     */
    private int lastDriveDirection = 1;
    private boolean wasFalling;
    /**
     * Roll is accumulated here while falling, and the landing check tests this value.
     */
    private float airborneRoll;
    private float fallSpinDirection = 1.0f;
    /**
     * 0 means upright; any positive value means the tank is locked upside down and counting toward
     * righting.
     */
    private int upsideDownTicks;
    /**
     * Counts down from 16 after landing; while it is above 0, the larger visual Y offset is used.
     */
    private int upsideDownSettleTicks;

    public AdvancedTankEntity(EntityType<AdvancedTankEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        // One seat is set up before checkSeatsSize runs.
        initSeatData(1);
        checkSeatsSize();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        // A transition time of 4 lets the drive loops blend when the input changes.
        data.add(new AnimationController<>(this, "advanced_tank_drive", 4, this::driveAnimation));
        // The state handler always returns STOP, so this controller only plays animations started
        // by name through triggerAnim.
        data.add(new AnimationController<>(this, FIRE_CONTROLLER, 0, state -> PlayState.STOP)
                .triggerableAnim(FIRE_FRONT_TRIGGER, FIRE_FRONT)
                .triggerableAnim(FIRE_BACK_TRIGGER, FIRE_BACK)
                .triggerableAnim(FIRE_LEFT_TRIGGER, FIRE_LEFT)
                .triggerableAnim(FIRE_RIGHT_TRIGGER, FIRE_RIGHT)
                .triggerableAnim(FIRE_FRONT_LEFT_TRIGGER, FIRE_FRONT_LEFT)
                .triggerableAnim(FIRE_FRONT_RIGHT_TRIGGER, FIRE_FRONT_RIGHT)
                .triggerableAnim(FIRE_BACK_LEFT_TRIGGER, FIRE_BACK_LEFT)
                .triggerableAnim(FIRE_BACK_RIGHT_TRIGGER, FIRE_BACK_RIGHT)
                .triggerableAnim(FIRE_MACHINE_GUN_TRIGGER, FIRE_MACHINE_GUN));
    }

    private PlayState driveAnimation(AnimationState<AdvancedTankEntity> state) {
        // No drive animation while upside down. Speed is reset to 1.0 so the next loop starts at
        // normal rate.
        if (upsideDownTicks > 0) {
            state.setControllerSpeed(1.0f);
            return PlayState.STOP;
        }

        // Opposing keys cancel each other: forward plus back gives neither direction, and so does
        // left plus right.
        boolean forwardInput = forwardInputDown() && !backInputDown();
        boolean backInput = backInputDown() && !forwardInputDown();
        boolean turningLeft = leftInputDown() && !rightInputDown();
        boolean turningRight = rightInputDown() && !leftInputDown();

        // Turning is tested before forward and back, so turning while driving shows the turn loop.
        if (turningLeft) {
            state.setControllerSpeed(driveAnimationSpeed(true));
            return state.setAndContinue(TURN_LEFT);
        } else if (turningRight) {
            state.setControllerSpeed(driveAnimationSpeed(true));
            return state.setAndContinue(TURN_RIGHT);
        } else if (backInput) {
            lastDriveDirection = -1;
            state.setControllerSpeed(driveAnimationSpeed(true));
            return state.setAndContinue(DRIVE_BACKWARD);
        } else if (forwardInput) {
            lastDriveDirection = 1;
            state.setControllerSpeed(driveAnimationSpeed(true));
            return state.setAndContinue(DRIVE_FORWARD);
        } else if (m_20184_().m_165924_() > DECELERATION_STOP_SPEED) {
            state.setControllerSpeed(driveAnimationSpeed(false));
            return state.setAndContinue(lastDriveDirection < 0 ? DRIVE_BACKWARD : DRIVE_FORWARD);
        } else {
            state.setControllerSpeed(1.0f);
            return PlayState.STOP;
        }
    }

    /**
     * Takes the larger of moveSpeed times 7 and the absolute turn rate times 0.12, then bounds it
     * between the floor and 2.4. For example, moveSpeed 0.2 with getDeltaRot 5 gives max(1.4, 0.6)
     * = 1.4, and moveSpeed 0.5 gives 3.5, which is cut to 2.4.
     */
    private float driveAnimationSpeed(boolean inputActive) {
        double moveSpeed = m_20184_().m_165924_();
        float turnSpeed = Math.abs(this.getDeltaRot()) * 0.12f;
        float animationSpeed = (float) Math.max(moveSpeed * 7.0, turnSpeed);
        return Mth.m_14036_(animationSpeed, inputActive ? 0.08f : 0.05f, 2.4f);
    }

    /**
     * Splits the turret yaw into eight 45-degree sectors centred on 0, 45, 90 and so on, with
     * positive yaw on the right side. For example, 90 gives fire_right, -90 gives fire_left, and
     * -30 passes every test and ends at fire_front_left.
     */
    private String cannonFireDirectionTrigger() {
        float yaw = Mth.m_14177_(this.getTurretYRot());

        if (yaw >= -22.5f && yaw <= 22.5f) {
            return FIRE_FRONT_TRIGGER;
        } else if (yaw > 22.5f && yaw <= 67.5f) {
            return FIRE_FRONT_RIGHT_TRIGGER;
        } else if (yaw > 67.5f && yaw <= 112.5f) {
            return FIRE_RIGHT_TRIGGER;
        } else if (yaw > 112.5f && yaw < 157.5f) {
            return FIRE_BACK_RIGHT_TRIGGER;
        } else if (yaw >= 157.5f || yaw <= -157.5f) {
            return FIRE_BACK_TRIGGER;
        } else if (yaw < -112.5f) {
            return FIRE_BACK_LEFT_TRIGGER;
        } else if (yaw < -67.5f) {
            return FIRE_LEFT_TRIGGER;
        }

        return FIRE_FRONT_LEFT_TRIGGER;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The reduction depends on the vehicle that WeaponDamageUtil reports for the source, and
        // the two checks run independently. For example, 50 damage from a CramEntity reaches the
        // parent as 10, and from a HumveeEntity as 20.
        Entity attackingVehicle = WeaponDamageUtil.getAttackingVehicle(source);

        if (attackingVehicle instanceof CramEntity) {
            amount *= 0.20F;
        }
        if (attackingVehicle instanceof HumveeEntity) {
            amount *= 0.40F;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return super.m_6096_(player, hand);
    }

    @Override
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        // The animation and particles are chosen only on a server level with a non-null shooter.
        // The parent vehicleShoot still runs in every case, including a weapon index other than 0
        // or 1.
        if (shooter != null && shooter.m_9236_() instanceof ServerLevel serverLevel) {
            // Only the driver seat's selected weapon decides which effect plays.
            int selectedWeapon = getSelectedWeapon(DRIVER_SEAT);

            if (selectedWeapon == CANNON_WEAPON) {
                triggerAnim(FIRE_CONTROLLER, cannonFireDirectionTrigger());
                ParticleTool.spawnBigCannonMuzzleParticles(getShootVec(shooter, 1.0f), getShootPos(shooter, 1.0f), serverLevel, this);
            } else if (selectedWeapon == MACHINE_GUN_WEAPON) {
                triggerAnim(FIRE_CONTROLLER, FIRE_MACHINE_GUN_TRIGGER);
                ParticleTool.spawnBarrelSmoke(2, serverLevel, getShootVec(shooter, 1.0f), getShootPos(shooter, 1.0f));
            }
        }

        super.vehicleShoot(shooter, uuid, target);
    }

    @Override
    public void m_6075_() {
        // Clearing inputs and motion before the parent tick keeps it from driving the tank on
        // leftover input.
        if (upsideDownTicks > 0) {
            lockUpsideDown();
        }

        // Read before the parent tick moves the tank, so handleFallingSpin can tell that a landing
        // happened during this tick.
        boolean wasAirborneBeforeTick = !this.m_20096_();
        super.m_6075_();

        // The lock is applied again after the parent tick to undo any motion or rotation it set,
        // and the falling spin is skipped while locked.
        if (upsideDownTicks > 0) {
            upsideDownTicks++;
            lockUpsideDown();
            if (upsideDownSettleTicks > 0) {
                upsideDownSettleTicks--;
            }

            if (upsideDownTicks >= RIGHTING_DELAY_TICKS) {
                rightTank();
            }
            return;
        }

        handleFallingSpin(wasAirborneBeforeTick);
    }

    private void handleFallingSpin(boolean wasAirborneBeforeTick) {
        Vec3 movement = this.m_20184_();
        // The -0.08 threshold means slower descent does not start the spin.
        boolean falling = !this.m_20096_() && movement.f_82480_ < -0.08;

        if (falling) {
            // Roll and spin direction are fixed on the first falling tick. The low bit of
            // m_19879_() picks the direction, so this entity spins the same way on every fall.
            if (!wasFalling) {
                wasFalling = true;
                airborneRoll = getRoll();
                fallSpinDirection = (this.m_19879_() & 1) == 0 ? 1.0f : -1.0f;
            }

            // Fall speed is limited to 0 to 1.25 before scaling. At 1.0 per tick, this adds 1.3
            // degrees of yaw and 2.25 of roll each tick; at the 1.25 cap it adds 1.5625 and 2.675.
            double fallSpeed = Mth.m_14008_(-movement.f_82480_, 0.0, 1.25);
            float yawSpin = (float) (0.25 + fallSpeed * 1.05);
            float rollSpin = (float) (0.55 + fallSpeed * 1.7);
            // Adds up to 0.35 to the pitch each tick, following the tick count, and the pitch is
            // held within -38 to 38 degrees.
            float pitchWobble = (float) Math.sin(this.f_19797_ * 0.18) * 0.35f;

            airborneRoll = Mth.m_14177_(airborneRoll + rollSpin * fallSpinDirection);
            this.m_146922_(Mth.m_14177_(this.m_146908_() + yawSpin * fallSpinDirection));
            this.m_146926_(Mth.m_14036_(this.m_146909_() + pitchWobble, -38.0f, 38.0f));
            this.setZRot(airborneRoll);
            return;
        }

        // Entering the locked state needs all four conditions: a fall was tracked, the tank is on
        // the ground now, it was airborne before this tick, and the accumulated roll is at least
        // 105 degrees either way.
        if (wasFalling && this.m_20096_() && wasAirborneBeforeTick && isUpsideDown(airborneRoll)) {
            upsideDownTicks = 1;
            upsideDownSettleTicks = 16;
            // Snaps to 175 or -175 by the sign of the roll, the same value lockUpsideDown keeps
            // setting.
            this.setZRot(airborneRoll < 0.0f ? -175.0f : 175.0f);
            lockUpsideDown();
            return;
        }

        // A landing that is not upside down ends the fall and resyncs the roll. While airborne but
        // not falling past the threshold, the tracked state is left as it was.
        if (this.m_20096_()) {
            wasFalling = false;
            airborneRoll = getRoll();
        }
    }

    private boolean isUpsideDown(float roll) {
        return Math.abs(Mth.m_14177_(roll)) >= UPSIDE_DOWN_ROLL;
    }

    private void lockUpsideDown() {
        Vec3 movement = this.m_20184_();
        // In the air, vertical motion is pushed 0.04 further down and is never above -0.04: -0.1
        // becomes -0.14, and 0.2 becomes -0.04. On the ground it is 0, and horizontal motion is
        // zeroed in both cases.
        double yMotion = this.m_20096_() ? 0.0 : Math.min(movement.f_82480_ - 0.04, -0.04);
        this.m_20242_(false);
        this.m_20256_(new Vec3(0.0, yMotion, 0.0));
        // Power and every movement input are cleared, so the parent tick cannot drive or turn the
        // hull.
        this.setPower(0.0f);
        this.setForwardInputDown(false);
        this.setBackInputDown(false);
        this.setLeftInputDown(false);
        this.setRightInputDown(false);
        this.setUpInputDown(false);
        this.setDownInputDown(false);
        this.m_146926_(0.0f);
        this.setZRot(airborneRoll < 0.0f ? -175.0f : 175.0f);
    }

    /**
     * Yaw is left unchanged. Roll, pitch, motion, power and the recovery fields are reset, which
     * ends the locked state.
     */
    private void rightTank() {
        upsideDownTicks = 0;
        upsideDownSettleTicks = 0;
        wasFalling = false;
        airborneRoll = 0.0f;
        this.m_20256_(Vec3.f_82478_);
        this.m_146926_(0.0f);
        this.setZRot(0.0f);
        this.setPower(0.0f);
    }

    public boolean isUpsideDownRecoveryActive() {
        return upsideDownTicks > 0;
    }

    /**
     * These limits, -30 and 22.5, are what AdvancedTankModel uses to bound the barrel pitch.
     */
    @Override
    public float getTurretMinPitch() {
        return -30.0f;
    }

    @Override
    public float getTurretMaxPitch() {
        return 22.5f;
    }

    /**
     * Returns 14 during the 16 settle ticks after landing, then 11. AdvancedTankModel applies it
     * to the root bone only while recovery is active.
     */
    public float getUpsideDownVisualYOffset() {
        return upsideDownSettleTicks > 0 ? 14.0f : 11.0f;
    }
}
