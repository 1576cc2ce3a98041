/*
 * Defines a seven-seat vehicle with two GeckoLib controllers and extra barrel smoke for two seats.
 * The flight controller never stops: it plays and holds ROTOR_START while getEngineStart() is true
 * and getEngineStartOver() is false, and loops FLY otherwise. The maneuver controller holds a pose
 * chosen from the left and right inputs or from the motion's f_82480_ component, stopping when
 * none applies. vehicleShoot adds smoke for the side-gunner seats and then always hands on to the
 * base class.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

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

public class BlackHawkEntity extends GeoVehicleEntity {
    /**
     * Seat indices isSideGunner accepts; they lie within the seven seats from initSeatData(7).
     */
    private static final int LEFT_GUNNER_SEAT = 2;
    private static final int RIGHT_GUNNER_SEAT = 3;
    private static final String FLIGHT_CONTROLLER = "black_hawk_flight";
    private static final String MANEUVER_CONTROLLER = "black_hawk_maneuver";

    private static final RawAnimation ROTOR_START = RawAnimation.begin().thenPlayAndHold("animationrotorstart");
    private static final RawAnimation FLY = RawAnimation.begin().thenLoop("animationfly");
    private static final RawAnimation TURN_LEFT_POSE = RawAnimation.begin().thenPlayAndHold("animationturnleft");
    private static final RawAnimation TURN_RIGHT_POSE = RawAnimation.begin().thenPlayAndHold("animationturnright");
    private static final RawAnimation PITCH_UP_POSE = RawAnimation.begin().thenPlayAndHold("animationpitchdown");
    private static final RawAnimation PITCH_DOWN_POSE = RawAnimation.begin().thenPlayAndHold("animationpitchup");

    public BlackHawkEntity(EntityType<BlackHawkEntity> type, Level world) {
        super(type, world);
        this.f_19811_ = true;
        // BlackHawkClientControls cycles over the same count through its SEAT_COUNT of 7.
        this.initSeatData(7);
        this.checkSeatsSize();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        data.add(new AnimationController<>(this, FLIGHT_CONTROLLER, 4, this::flightAnimation));
        data.add(new AnimationController<>(this, MANEUVER_CONTROLLER, 2, this::maneuverAnimation));
    }

    private PlayState flightAnimation(AnimationState<BlackHawkEntity> state) {
        state.setControllerSpeed(1.0f);
        if (this.getEngineStart() && !this.getEngineStartOver()) {
            return state.setAndContinue(ROTOR_START);
        }
        return state.setAndContinue(FLY);
    }

    private PlayState maneuverAnimation(AnimationState<BlackHawkEntity> state) {
        RawAnimation maneuver = this.maneuverPose();
        if (maneuver == null) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(1.0f);
        return state.setAndContinue(maneuver);
    }

    /**
     * A single held side wins; holding both left and right cancels them and falls through to the
     * vertical checks. With f_82480_ between -0.025 and 0.025 inclusive no pose applies and the
     * controller stops. Example: no side input and f_82480_ of 0.03 gives PITCH_UP_POSE.
     */
    private RawAnimation maneuverPose() {
        if (this.leftInputDown() && !this.rightInputDown()) {
            return TURN_LEFT_POSE;
        }
        if (this.rightInputDown() && !this.leftInputDown()) {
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

    /**
     * Smoke needs f_46443_ false, a non-null shooter in seat 2 or 3 and a ServerLevel, and takes
     * its direction and position from getShootVec and getShootPos at 1.0f; super.vehicleShoot runs
     * in every case, after the smoke.
     */
    @Override
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        if (!this.m_9236_().f_46443_ && shooter != null && this.isSideGunner(shooter) && shooter.m_9236_() instanceof ServerLevel serverLevel) {
            ParticleTool.spawnBarrelSmoke(2, serverLevel, this.getShootVec(shooter, 1.0f), this.getShootPos(shooter, 1.0f));
        }
        super.vehicleShoot(shooter, uuid, target);
    }

    private boolean isSideGunner(LivingEntity shooter) {
        int seatIndex = this.getSeatIndex(shooter);
        return seatIndex == LEFT_GUNNER_SEAT || seatIndex == RIGHT_GUNNER_SEAT;
    }
}
