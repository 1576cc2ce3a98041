/*
 * Defines a GeckoLib-animated carrier vehicle whose tick either carries entities standing on its
 * landing deck or, once fatally hit, runs a scripted sink. Damage that would kill it on the server
 * switches it into sinking through the synced SINKING flag. Every tick re-reads that flag, so
 * client and server take the same branch. While afloat, carryDeckEntities compares the ship's pose
 * with the one saved last tick and drags entities on the deck outline by the difference. Public
 * helpers expose the deck shape in ship-local coordinates (x across, z along) for aircraft landing
 * and launch checks.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;
import com.atsuishio.superbwarfare.tools.ParticleTool;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Deck constants are ship-local blocks relative to the entity position: y up from the hull origin,
 * x across the hull, z along its length.
 */
public class AircraftCarrierEntity extends GeoVehicleEntity {
    /**
     * 900 ticks; the sink ends by removal at this count or at SINK_DESPAWN_DEPTH below the start
     * height, whichever comes first.
     */
    private static final int MAX_SINKING_TICKS = 20 * 45;
    private static final double SINK_DESPAWN_DEPTH = 110.0D;
    private static final double START_SINK_RATE = 0.075D;
    private static final double MAX_SINK_RATE = 0.42D;
    private static final double DECK_SURFACE_Y = 7.88D;
    private static final double DECK_HALF_WIDTH = 12.75D;
    private static final double DECK_HALF_LENGTH = 48.38D;
    private static final double DECK_END_CENTER_Z = 51.56D;
    private static final double DECK_END_HALF_LENGTH = 3.19D;
    private static final double DECK_BOW_HALF_WIDTH = 10.88D;
    private static final double DECK_STERN_HALF_WIDTH = 10.13D;
    private static final String MOVE_CONTROLLER = "aircraft_carrier_move";
    private static final String DAMAGE_CONTROLLER = "aircraft_carrier_damage";
    private static final String DAMAGE_TRIGGER = "damage";

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animationidle");
    private static final RawAnimation SAILING = RawAnimation.begin().thenLoop("animationsailing");
    private static final RawAnimation TURN_LEFT = RawAnimation.begin().thenLoop("animationturnleft");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin().thenLoop("animationturnright");
    /**
     * Played once rather than looped, and only when triggered by name through DAMAGE_TRIGGER.
     */
    private static final RawAnimation DAMAGE = RawAnimation.begin().thenPlay("animationdamage");
    /**
     * Synced so that a sink started on the server reaches clients, whose particle and animation
     * branches depend on it.
     */
    private static final EntityDataAccessor<Boolean> SINKING =
            SynchedEntityData.m_135353_(AircraftCarrierEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Local copy refreshed from SINKING after super in each tick; startSinking may set it earlier
     * within a tick.
     */
    private boolean sinking;
    private int sinkingTicks;
    private double sinkingStartY;
    private float sinkRollDirection = 1.0F;
    /**
     * Ship pose saved at the end of the previous carry pass; hasDeckCarryTransform stays false
     * until the first pass seeds it.
     */
    private Vec3 lastDeckCarryPosition = Vec3.f_82478_;
    private float lastDeckCarryYaw;
    private boolean hasDeckCarryTransform;

    public AircraftCarrierEntity(EntityType<AircraftCarrierEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        // One seat is allocated before checkSeatsSize runs against it.
        this.initSeatData(1);
        this.checkSeatsSize();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the synced flag with a default of false.
        this.f_19804_.m_135372_(SINKING, false);
    }

    public float m_6143_() {
        return 14.0F;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return super.m_6096_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        // The 5 is the controller's transition length in ticks when switching between move clips.
        data.add(new AnimationController<>(this, MOVE_CONTROLLER, 5, this::moveAnimation));
        // Its predicate always stops, so the damage clip plays only when triggerAnim fires
        // DAMAGE_TRIGGER.
        data.add(new AnimationController<>(this, DAMAGE_CONTROLLER, 0, state -> PlayState.STOP)
                .triggerableAnim(DAMAGE_TRIGGER, DAMAGE));
    }

    /**
     * A turn clip plays only when exactly one of left or right is held; with both held it falls
     * through. Forward/back input or any noticeable motion gives sailing; otherwise idle runs at a
     * fixed 0.75 speed. Sinking stops the controller entirely.
     */
    private PlayState moveAnimation(AnimationState<AircraftCarrierEntity> state) {
        if (this.sinking) {
            return PlayState.STOP;
        }

        state.setControllerSpeed(this.shipAnimationSpeed());

        if (this.leftInputDown() && !this.rightInputDown()) {
            return state.setAndContinue(TURN_LEFT);
        }
        if (this.rightInputDown() && !this.leftInputDown()) {
            return state.setAndContinue(TURN_RIGHT);
        }
        if (this.forwardInputDown() || this.backInputDown() || this.m_20184_().m_165925_() > 0.00002D) {
            return state.setAndContinue(SAILING);
        }
        state.setControllerSpeed(0.75F);
        return state.setAndContinue(IDLE);
    }

    /**
     * Speed is the larger of 3.5 × the m_20184_ measure and 0.08 × the absolute rotation delta,
     * raised to 0.30 while any steering key is held and clamped to 0.30–1.60. For example, 0.2 and
     * a delta of 5 give max(0.70, 0.40) = 0.70; a still ship with no input clamps up to 0.30.
     */
    private float shipAnimationSpeed() {
        double movementSpeed = this.m_20184_().m_165924_();
        float turnSpeed = Math.abs(this.getDeltaRot()) * 0.08F;
        float animationSpeed = (float) Math.max(movementSpeed * 3.5D, turnSpeed);
        if (this.forwardInputDown() || this.backInputDown() || this.leftInputDown() || this.rightInputDown()) {
            animationSpeed = Math.max(animationSpeed, 0.30F);
        }
        return Mth.m_14036_(animationSpeed, 0.30F, 1.60F);
    }

    @Override
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        // Barrel smoke is spawned only on a server level; the parent call then performs the shot
        // either way.
        if (shooter != null && shooter.m_9236_() instanceof ServerLevel serverLevel) {
            ParticleTool.spawnBarrelSmoke(2, serverLevel, this.getShootVec(shooter, 1.0F), this.getShootPos(shooter, 1.0F));
        }
        super.vehicleShoot(shooter, uuid, target);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A sinking carrier ignores all further damage.
        if (this.sinking) {
            return false;
        }

        // A hit that would bring health to zero or below starts sinking instead of reaching the
        // parent, so the normal death path never runs. For example, 60 damage at 50 health sinks
        // the ship and still reports success.
        if (!this.m_9236_().f_46443_ && amount >= this.getHealth()) {
            this.triggerAnim(DAMAGE_CONTROLLER, DAMAGE_TRIGGER);
            this.startSinking();
            return true;
        }

        boolean hurt = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && hurt) {
            this.triggerAnim(DAMAGE_CONTROLLER, DAMAGE_TRIGGER);
        }
        // Catches the case where the parent's handling left health at or below zero even though
        // the raw amount was below it.
        if (!this.m_9236_().f_46443_ && !this.sinking && this.getHealth() <= 0.0F) {
            this.startSinking();
        }
        return hurt;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Read after super so both sides branch alike; clients only learn of the sink through this
        // read.
        this.sinking = this.f_19804_.m_135370_(SINKING);
        if (this.sinking) {
            this.handleSinkingPhysics();
            this.spawnSinkingParticles();
            // Nothing is carried while sinking, but the saved pose keeps tracking the ship each
            // tick.
            this.updateDeckCarryTransform();
        } else {
            this.carryDeckEntities();
        }
    }

    // Moves entities standing on the deck along with the ship's translation and yaw change since the last tick.
    private void carryDeckEntities() {
        Vec3 shipPosition = this.m_20182_();
        float shipYaw = this.m_146908_();
        // The first call only seeds the reference pose, so nothing is moved on that tick.
        if (!this.hasDeckCarryTransform) {
            this.lastDeckCarryPosition = shipPosition;
            this.lastDeckCarryYaw = shipYaw;
            this.hasDeckCarryTransform = true;
            return;
        }

        Vec3 translation = shipPosition.m_82546_(this.lastDeckCarryPosition);
        float yawChange = Mth.m_14177_(shipYaw - this.lastDeckCarryYaw);
        // Only the server moves entities, and only when the ship shifted beyond a tiny epsilon or
        // turned more than 0.001 degrees; the pose is saved below either way.
        if (!this.m_9236_().f_46443_ && (translation.m_82556_() > 0.0000001D || Math.abs(yawChange) > 0.001F)) {
            AABB deckSearch = AABB.m_165882_(shipPosition.m_82520_(0.0D, DECK_SURFACE_Y, 0.0D), 130.0D, 8.0D, 130.0D);
            for (var entity : this.m_9236_().m_6249_(this, deckSearch, this::canCarryOnDeck)) {
                Vec3 local = this.worldToLocal(entity.m_20182_(), shipPosition, shipYaw);
                double localBottomY = entity.m_20191_().f_82289_ - shipPosition.f_82480_;
                // An entity qualifies if its position lies within the deck outline in current
                // ship-local coordinates and its bounding-box bottom sits 6.38 to 11.38 blocks
                // above the ship's y.
                if (this.isOverLandingDeck(local) && localBottomY >= DECK_SURFACE_Y - 1.50D && localBottomY <= DECK_SURFACE_Y + 3.50D) {
                    // The offset from the old ship position is rotated by the yaw change and
                    // reattached at the new ship position, so entities both translate and swing
                    // with the hull.
                    Vec3 previousRelative = entity.m_20182_().m_82546_(this.lastDeckCarryPosition);
                    Vec3 rotatedRelative = this.rotateHorizontal(previousRelative, yawChange);
                    Vec3 carriedPosition = shipPosition.m_82549_(rotatedRelative);
                    entity.m_6034_(carriedPosition.f_82479_, carriedPosition.f_82480_, carriedPosition.f_82481_);
                }
            }
        }

        this.lastDeckCarryPosition = shipPosition;
        this.lastDeckCarryYaw = shipYaw;
    }

    private boolean canCarryOnDeck(Entity entity) {
        return entity != this && !entity.m_20159_() && !entity.m_213877_();
    }

    /**
     * Always false while sinking, so aircraft get no support from a going-down ship.
     */
    public boolean canSupportAircraft(Vec3 worldPosition) {
        if (this.sinking) {
            return false;
        }
        return this.isOverLandingDeck(this.worldToLocal(worldPosition, this.m_20182_(), this.m_146908_()));
    }

    /**
     * Follows the entity's current y, so the reported deck height drops as the hull sinks.
     */
    public double getLandingDeckY() {
        return this.m_20186_() + DECK_SURFACE_Y;
    }

    public Vec3 toDeckLocal(Vec3 worldPosition) {
        return this.worldToLocal(worldPosition, this.m_20182_(), this.m_146908_());
    }

    /**
     * Inverse of toDeckLocal: it rotates by +yaw and adds the ship position, so a point taken to
     * local and back returns unchanged apart from rounding.
     */
    public Vec3 fromDeckLocal(Vec3 localPosition) {
        return this.m_20182_().m_82549_(this.rotateHorizontal(localPosition, this.m_146908_()));
    }

    // True when the next position moves outward past the launch line while still within the deck width.
    public boolean shouldLaunchAircraft(Vec3 currentPosition, Vec3 nextPosition) {
        Vec3 currentLocal = this.worldToLocal(currentPosition, this.m_20182_(), this.m_146908_());
        Vec3 nextLocal = this.worldToLocal(nextPosition, this.m_20182_(), this.m_146908_());
        // The launch line is |z| ≥ 42, inside the 48.38 deck half-length. Moving from z = 41.5 to
        // 42.2 at x = 3 returns true; moving from 42.2 back to 41.5 does not.
        return Math.abs(nextLocal.f_82481_) >= 42.0D
                && Math.abs(nextLocal.f_82479_) <= DECK_HALF_WIDTH
                && Math.abs(nextLocal.f_82481_) > Math.abs(currentLocal.f_82481_);
    }

    /**
     * The outline is a central rectangle plus a narrower section at each end, centred 51.56 out
     * and reaching 3.19 either way. For example, local (11, y, 50) misses the centre (50 > 48.38),
     * falls in the +z section (|50 − 51.56| = 1.56) and fails its 10.13 half-width.
     */
    private boolean isOverLandingDeck(Vec3 local) {
        if (Math.abs(local.f_82481_) <= DECK_HALF_LENGTH) {
            return Math.abs(local.f_82479_) <= DECK_HALF_WIDTH;
        }
        if (Math.abs(local.f_82481_ - DECK_END_CENTER_Z) <= DECK_END_HALF_LENGTH) {
            return Math.abs(local.f_82479_) <= DECK_STERN_HALF_WIDTH;
        }
        return Math.abs(local.f_82481_ + DECK_END_CENTER_Z) <= DECK_END_HALF_LENGTH
                && Math.abs(local.f_82479_) <= DECK_BOW_HALF_WIDTH;
    }

    private Vec3 worldToLocal(Vec3 position, Vec3 origin, float yaw) {
        return this.rotateHorizontal(position.m_82546_(origin), -yaw);
    }

    /**
     * A standard 2D rotation in the x–z plane by the given degrees; y passes through unchanged.
     */
    private Vec3 rotateHorizontal(Vec3 vector, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        return new Vec3(
                vector.f_82479_ * cos - vector.f_82481_ * sin,
                vector.f_82480_,
                vector.f_82479_ * sin + vector.f_82481_ * cos
        );
    }

    private void updateDeckCarryTransform() {
        this.lastDeckCarryPosition = this.m_20182_();
        this.lastDeckCarryYaw = this.m_146908_();
        this.hasDeckCarryTransform = true;
    }

    /**
     * Sets both the local field and the synced flag, so the server switches branch at once and
     * clients follow on their next read.
     */
    private void startSinking() {
        this.sinking = true;
        this.f_19804_.m_135381_(SINKING, true);
        this.sinkingTicks = 0;
        this.sinkingStartY = this.m_20186_();
        // The roll side comes from the low bit of m_19879_: even values roll +1, odd values −1.
        this.sinkRollDirection = (this.m_19879_() & 1) == 0 ? 1.0F : -1.0F;
        // Health is pinned at 1 so the carrier stays alive until handleSinkingPhysics removes it.
        this.setHealth(1.0F);
        this.setPower(0.0F);
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_6853_(false);
        this.m_20334_(0.0D, -START_SINK_RATE, 0.0D);
        this.clearDriverInputs();
    }

    /**
     * Reapplies the sinking overrides every tick, so values changed during the parent tick are
     * overwritten again.
     */
    private void handleSinkingPhysics() {
        this.sinkingTicks++;
        this.setHealth(1.0F);
        this.clearDriverInputs();
        this.setPower(0.0F);
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_6853_(false);

        // Descent grows by 0.0007 per tick from 0.075 to a 0.42 cap, reached near tick 493; tick
        // 100 gives 0.145. Counting only this explicit step, the 110-block depth is passed around
        // tick 464, before the 900-tick cap.
        double sinkRate = Mth.m_14008_(START_SINK_RATE + this.sinkingTicks * 0.0007D, START_SINK_RATE, MAX_SINK_RATE);
        this.m_20334_(0.0D, -sinkRate, 0.0D);
        this.m_6034_(this.m_20185_(), this.m_20186_() - sinkRate, this.m_20189_());

        // Pitch rises 0.035 per tick up to 24, about 686 ticks from level, while roll moves 0.055
        // per tick toward ±20.
        float pitch = Mth.m_14036_(this.m_146909_() + 0.035F, -4.0F, 24.0F);
        float roll = Mth.m_14036_(this.getRoll() + 0.055F * this.sinkRollDirection, -20.0F, 20.0F);
        this.m_146926_(pitch);
        this.setZRot(roll);

        if (this.sinkingTicks >= MAX_SINKING_TICKS || this.m_20186_() <= this.sinkingStartY - SINK_DESPAWN_DEPTH) {
            this.m_146870_();
        }
    }

    private void clearDriverInputs() {
        this.setForwardInputDown(false);
        this.setBackInputDown(false);
        this.setLeftInputDown(false);
        this.setRightInputDown(false);
        this.setUpInputDown(false);
        this.setDownInputDown(false);
    }

    private void spawnSinkingParticles() {
        // Particles are spawned only on the client, on every third value of the tick counter. The
        // extra particle below fires when the counter is divisible by 18, which is every sixth
        // pass.
        if (!this.m_9236_().f_46443_ || this.f_19797_ % 3 != 0) {
            return;
        }

        // Offsets are x to the side, y up and z along the forward vector, all relative to the ship
        // position.
        Vec3 funnel = this.localToWorld(10.2D, 17.5D, -5.0D);
        Vec3 deck = this.localToWorld(0.0D, 8.3D, 14.0D);
        this.m_9236_().m_7106_(ParticleTypes.f_123762_, funnel.f_82479_, funnel.f_82480_, funnel.f_82481_, 0.0D, 0.06D, 0.0D);
        this.m_9236_().m_7106_(ParticleTypes.f_123796_, deck.f_82479_, deck.f_82480_, deck.f_82481_, 0.0D, 0.03D, 0.0D);
        if (this.f_19797_ % 18 == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123813_, deck.f_82479_, deck.f_82480_ + 0.6D, deck.f_82481_, 0.0D, 0.0D, 0.0D);
        }
    }

    private Vec3 forwardVector() {
        return Vec3.m_82498_(0.0F, this.m_146908_()).m_82541_();
    }

    private Vec3 localToWorld(double localX, double localY, double localZ) {
        Vec3 forward = this.forwardVector();
        // right is forward turned a quarter turn in the horizontal plane, so localX moves across
        // the hull.
        Vec3 right = new Vec3(forward.f_82481_, 0.0D, -forward.f_82479_);
        return this.m_20182_()
                .m_82549_(right.m_82490_(localX))
                .m_82520_(0.0D, localY, 0.0D)
                .m_82549_(forward.m_82490_(localZ));
    }
}
