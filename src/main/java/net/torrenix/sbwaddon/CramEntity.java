/*
 * Runs a stationary rapid-fire turret as a tick-driven state machine whose phase reaches the
 * animation code through one synced integer. vehicleShoot and tickCramState share a set of
 * counters. A trigger pull first starts a 22-tick startup. The gun then stays ready for 20 ticks,
 * or until a gap in firing opens. Each shot spends one of 500 rounds, and an empty belt forces a
 * 200-tick reload. cramAnimation picks the clip for the synced phase, and spawnBarrelLockedSmoke
 * puts smoke at a muzzle point derived from the turret angles.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class CramEntity extends GeoVehicleEntity {

	/**
	 * Holds one of the STATE_ values; tickCramState and vehicleShoot write it and cramAnimation
	 * reads it.
	 */
	private static final EntityDataAccessor<Integer> CRAM_STATE =
			SynchedEntityData.m_135353_(CramEntity.class, EntityDataSerializers.f_135028_);

	private static final int STATE_IDLE = 0;
	private static final int STATE_STARTUP = 1;
	private static final int STATE_FIRE = 2;
	private static final int STATE_RELOAD = 3;

	/**
	 * Worked timeline: 22 ticks after the first pull the gun is ready, then 500 rounds can be
	 * fired before a 200-tick reload.
	 */
	private static final int SHOTS_PER_BELT = 500;
	private static final int SHOT_COOLDOWN_TICKS = 1;
	private static final int STARTUP_TICKS = 22;
	private static final int SPIN_HOLD_TICKS = 20;
	private static final int FIRE_ANIMATION_TICKS = 1;
	private static final int RELOAD_TICKS = 200;

	private static final String CRAM_CONTROLLER = "cram_controller";

	/**
	 * The barrel pivot sits 3.75 + 1.5 + 1.125 = 6.375 above the entity origin, and 2.625 out
	 * along the horizontal aim.
	 */
	private static final double TURRET_Y = 3.75 + 1.5;
	private static final double BARREL_PIVOT_Y = 1.125;
	private static final double BARREL_PIVOT_Z = 2.625;

	// Distance from the barrel pivot to the muzzle along the barrel direction.
	private static final double MUZZLE_FORWARD_OFFSET = 9.45;

	private static final RawAnimation IDLE = RawAnimation.begin()
			.thenLoop("animationidle");
	private static final RawAnimation STARTUP = RawAnimation.begin()
			.thenPlay("animationstartup");
	private static final RawAnimation FIRE = RawAnimation.begin()
			.thenLoop("animationfire");
	private static final RawAnimation RELOAD = RawAnimation.begin()
			.thenPlay("animationreload");

	private int shotsUntilReload = SHOTS_PER_BELT;
	private int shotCooldownTicks;
	private int startupTicks;
	private int spinHoldTicks;
	private int fireAnimationTicks;
	private int reloadTicks;
	private boolean spunUp;
	private boolean firedSinceStartup;
	/**
	 * Integer.MIN_VALUE means no shot yet. Every reset writes it together with firedSinceStartup =
	 * false, and that flag gates the subtraction in tickCramState so it never overflows.
	 */
	private int lastShotTick = Integer.MIN_VALUE;
	/**
	 * -1 matches no phase, so writing it makes the next cramAnimation pass reset the controller.
	 */
	private int lastAnimationState = -1;

	public CramEntity(EntityType<CramEntity> type, Level level) {
		super(type, level);
		this.f_19811_ = true;
		initSeatData(1);
		checkSeatsSize();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(CRAM_STATE, STATE_IDLE);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		super.registerControllers(data);
		data.add(new AnimationController<>(this, CRAM_CONTROLLER, 0, this::cramAnimation));
	}

	private PlayState cramAnimation(AnimationState<CramEntity> state) {
		int currentState = getCramState();
		// Resetting on each phase change restarts the new clip from its first frame, which the
		// play-once startup and reload clips rely on.
		if (this.lastAnimationState != currentState) {
			state.getController().forceAnimationReset();
			this.lastAnimationState = currentState;
		}

		return switch (currentState) {
			case STATE_STARTUP -> {
				state.setControllerSpeed(1.0F);
				yield state.setAndContinue(STARTUP);
			}
			case STATE_FIRE -> {
				state.setControllerSpeed(3.25F);
				yield state.setAndContinue(FIRE);
			}
			case STATE_RELOAD -> {
				state.setControllerSpeed(1.0F);
				yield state.setAndContinue(RELOAD);
			}
			default -> {
				state.setControllerSpeed(1.0F);
				yield state.setAndContinue(IDLE);
			}
		};
	}

	@Override
	public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
		if (this.m_9236_().f_46443_) {
			return;
		}

		// A pull during a reload does nothing but re-assert the reload phase.
		if (this.reloadTicks > 0) {
			setCramState(STATE_RELOAD);
			return;
		}

		// The first pull only begins the startup, and later pulls do nothing while startupTicks is
		// positive. No round is spent until tickCramState sets spunUp.
		if (!this.spunUp) {
			if (this.startupTicks <= 0) {
				startStartup();
			}
			return;
		}

		// The cooldown is set to 1 per shot and lowered at the start of each tickCramState, which
		// caps fire at one round per tick.
		if (this.shotCooldownTicks > 0) {
			return;
		}

		if (this.shotsUntilReload <= 0) {
			startReload();
			return;
		}

		this.shotCooldownTicks = SHOT_COOLDOWN_TICKS;
		this.fireAnimationTicks = FIRE_ANIMATION_TICKS;
		// Zeroing the hold timer hands spin-down to the gap check on lastShotTick.
		this.spinHoldTicks = 0;
		this.firedSinceStartup = true;
		this.lastShotTick = this.f_19797_;
		if (getCramState() != STATE_FIRE) {
			this.lastAnimationState = -1;
		}
		setCramState(STATE_FIRE);
		this.shotsUntilReload--;

		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			spawnBarrelLockedSmoke(serverLevel);
		}

		super.vehicleShoot(shooter, uuid, target);

		// Starting the reload right after the last round means the next pull already sees
		// reloadTicks > 0. For example, the 500th shot leaves 0 rounds.
		if (this.shotsUntilReload <= 0) {
			startReload();
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (this.m_9236_().f_46443_) {
			return;
		}

		// Power and every movement input are zeroed each tick, so the turret never drives.
		setPower(0);
		clearMovementInputs();
		tickCramState();
	}

	/**
	 * Works in priority order. The cooldown always drops. Then the reload, startup and
	 * fire-animation countdowns each claim the tick and return. Only when none of them is active
	 * does spin-down run and the phase fall back to idle.
	 */
	private void tickCramState() {
		if (this.shotCooldownTicks > 0) {
			this.shotCooldownTicks--;
		}

		if (this.reloadTicks > 0) {
			this.reloadTicks--;
			setCramState(STATE_RELOAD);

			if (this.reloadTicks <= 0) {
				this.shotsUntilReload = SHOTS_PER_BELT;
				this.shotCooldownTicks = 0;
				this.fireAnimationTicks = 0;
				resetSpinUp();
				this.lastAnimationState = -1;
				setCramState(STATE_IDLE);
			}
			return;
		}

		if (this.startupTicks > 0) {
			this.startupTicks--;
			setCramState(STATE_STARTUP);

			if (this.startupTicks <= 0) {
				this.spunUp = true;
				this.spinHoldTicks = SPIN_HOLD_TICKS;
				this.firedSinceStartup = false;
				this.lastAnimationState = -1;
				setCramState(STATE_IDLE);
			}
			return;
		}

		if (this.fireAnimationTicks > 0) {
			this.fireAnimationTicks--;
			setCramState(STATE_FIRE);
			return;
		}

		// After a shot, a gap of more than 2 ticks drops the spin; for example, a last shot at
		// counter 100 drops it at 103. Before any shot, the 20-tick hold timer does the same.
		if (this.spunUp && this.firedSinceStartup && this.f_19797_ - this.lastShotTick > 2) {
			resetSpinUp();
		} else if (this.spunUp && this.spinHoldTicks > 0) {
			this.spinHoldTicks--;
			if (this.spinHoldTicks <= 0) {
				resetSpinUp();
			}
		}

		setCramState(STATE_IDLE);
	}

	private void startStartup() {
		this.startupTicks = STARTUP_TICKS;
		this.spinHoldTicks = 0;
		this.fireAnimationTicks = 0;
		this.spunUp = false;
		this.firedSinceStartup = false;
		this.lastShotTick = Integer.MIN_VALUE;
		this.lastAnimationState = -1;
		setCramState(STATE_STARTUP);
		this.m_9236_().m_6263_(
				null,
				this.m_20185_(),
				this.m_20186_() + 4.05,
				this.m_20189_(),
				ModSounds.CRAM_SPIN_UP.get(),
				SoundSource.PLAYERS,
				4.0F,
				1.0F
		);
	}

	private void startReload() {
		this.reloadTicks = RELOAD_TICKS;
		this.startupTicks = 0;
		this.spinHoldTicks = 0;
		this.fireAnimationTicks = 0;
		this.spunUp = false;
		this.firedSinceStartup = false;
		this.lastShotTick = Integer.MIN_VALUE;
		this.lastAnimationState = -1;
		setCramState(STATE_RELOAD);
	}

	/**
	 * Leaves rounds, cooldown and reload alone, so only the startup has to be repeated.
	 */
	private void resetSpinUp() {
		this.spinHoldTicks = 0;
		this.spunUp = false;
		this.firedSinceStartup = false;
		this.lastShotTick = Integer.MIN_VALUE;
		this.lastAnimationState = -1;
	}

	private void spawnBarrelLockedSmoke(ServerLevel serverLevel) {
		Vec3 direction = barrelDirection();
		// The smoke follows turret yaw and pitch because the muzzle is the pivot plus 9.45 along
		// the barrel direction.
		Vec3 muzzle = barrelPivot().m_82549_(direction.m_82490_(MUZZLE_FORWARD_OFFSET));
		ParticleTool.spawnBarrelSmoke(1, serverLevel, direction, muzzle);
	}

	private Vec3 barrelDirection() {
		float pitch = Mth.m_14036_(getTurretXRot(), getTurretMinPitch(), getTurretMaxPitch());
		// Turret yaw is relative to the body, so it is subtracted from the entity's own yaw.
		float yaw = this.m_146908_() - getTurretYRot();
		return Vec3.m_82498_(pitch, yaw).m_82541_();
	}

	private Vec3 barrelPivot() {
		Vec3 direction = barrelDirection();
		Vec3 flatDirection = new Vec3(direction.f_82479_, 0.0, direction.f_82481_);
		// A near-vertical aim leaves the flattened vector with almost no length and so no heading,
		// and the body's forward vector is used instead.
		if (flatDirection.m_82556_() < 1.0E-6) {
			flatDirection = forwardVector();
		} else {
			flatDirection = flatDirection.m_82541_();
		}

		return localToWorld(0.0, TURRET_Y + BARREL_PIVOT_Y, 0.0)
				.m_82549_(flatDirection.m_82490_(BARREL_PIVOT_Z));
	}

	private Vec3 forwardVector() {
		return Vec3.m_82498_(0, m_146908_()).m_82541_();
	}

	private Vec3 localToWorld(double localX, double localY, double localZ) {
		Vec3 forward = forwardVector();
		// A quarter turn of forward in the horizontal plane: forward (0,0,1) gives right (1,0,0).
		Vec3 right = new Vec3(forward.f_82481_, 0.0, -forward.f_82479_);
		return this.m_20182_()
				.m_82549_(right.m_82490_(localX))
				.m_82520_(0.0, localY, 0.0)
				.m_82549_(forward.m_82490_(localZ));
	}

	private int getCramState() {
		return this.f_19804_.m_135370_(CRAM_STATE);
	}

	private void setCramState(int state) {
		this.f_19804_.m_135381_(CRAM_STATE, state);
	}

	private void clearMovementInputs() {
		this.setForwardInputDown(false);
		this.setBackInputDown(false);
		this.setLeftInputDown(false);
		this.setRightInputDown(false);
		this.setUpInputDown(false);
		this.setDownInputDown(false);
	}
}
