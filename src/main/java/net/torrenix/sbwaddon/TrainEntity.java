/*
 * A four-seat vehicle that rides track blocks. Each tick, after the inherited step, it searches a
 * box around itself for the best-scoring track block and updates a signed speed from the rider's
 * inputs. It then turns its yaw toward that track's direction, pulls its position onto the track's
 * centre line or slope height and sets its velocity from the speed. The remembered turn block and
 * exit carry over between ticks, so a curve's exit is chosen once on entry and kept until the
 * train is on straight track or off the rails.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class TrainEntity extends GeoVehicleEntity {
    private static final String TRAIN_CONTROLLER = "train";
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animationidle");
    /**
     * Per-tick speed changes and limits in blocks per tick; forward speed tops out at 0.62 and
     * reverse at 0.341.
     */
    private static final double ACCELERATION = 0.018;
    private static final double BRAKE_ACCELERATION = 0.022;
    private static final double MAX_SPEED = 0.62;
    private static final double TRACK_FRICTION = 0.994;
    private static final double OFF_TRACK_FRICTION = 0.35;
    /**
     * Fractions of the lateral offset removed per tick on straight and turn pieces.
     */
    private static final double STRAIGHT_SNAP = 0.78;
    private static final double TURN_SNAP = 0.62;
    private static final double TRACK_TOP_OFFSET = 0.25;
    private static final double SLOPE_CHAIN_LIFT_LIMIT = 0.72;
    /**
     * Search box is 7 by 7 blocks across and 12 layers, six below to five above, so 588 block
     * lookups per tick.
     */
    private static final int TRACK_SEARCH_RADIUS = 3;
    private static final int TRACK_SEARCH_DEPTH = 6;
    private static final int TRACK_SEARCH_UP = 5;
    private static final float STRAIGHT_TURN_STEP = 6.0F;
    private static final float CURVE_TURN_STEP = 13.0F;
    private static final float SLOPE_PITCH = 18.0F;

    private double railSpeed;
    /**
     * Turn piece currently being taken and the exit direction picked when it was entered.
     */
    private BlockPos activeTurnPos;
    private Vec3 activeTurnExit;

    public TrainEntity(EntityType<TrainEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        this.initSeatData(4);
        this.checkSeatsSize();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        super.registerControllers(data);
        data.add(new AnimationController<>(this, TRAIN_CONTROLLER, 5, this::idleAnimation));
    }

    private PlayState idleAnimation(AnimationState<TrainEntity> state) {
        state.setControllerSpeed(1.0F);
        return state.setAndContinue(IDLE);
    }

    @Override
    public void m_6075_() {
        // Rail motion runs after the inherited step, so its position and velocity writes come
        // last.
        super.m_6075_();
        tickRailMotion();
    }

    private void tickRailMotion() {
        RailInfo rail = findRail();
        Vec3 currentMotion = m_20184_();
        // Off track: forget the curve and damp horizontal speed by 0.35 per tick (0.6, 0.21,
        // 0.074), leaving vertical motion untouched.
        if (rail == null) {
            this.activeTurnPos = null;
            this.activeTurnExit = null;
            this.railSpeed *= OFF_TRACK_FRICTION;
            m_20334_(currentMotion.f_82479_ * OFF_TRACK_FRICTION, currentMotion.f_82480_, currentMotion.f_82481_ * OFF_TRACK_FRICTION);
            return;
        }

        // Pick up speed from external motion when the train is at rest on the track.
        if (Math.abs(this.railSpeed) < 0.001 && currentMotion.m_165924_() > 0.02) {
            // Projects the motion onto the facing: a push of (0.3, 0, 0) on a train facing +x
            // gives speed 0.3.
            this.railSpeed = Mth.m_14008_(currentMotion.m_82526_(currentForward()), -0.341, MAX_SPEED);
        }

        updateRailSpeed();
        Vec3 forward = currentForward();
        Vec3 targetDirection = rail.direction(forward, this.activeTurnExit);
        // The exit is fixed once per turn block, because turnExit picks by alignment with the
        // facing, and recomputing it while the yaw swings past 45 degrees would switch legs
        // midway.
        if (rail.turn() && (!rail.pos().equals(this.activeTurnPos) || this.activeTurnExit == null)) {
            this.activeTurnPos = rail.pos();
            this.activeTurnExit = rail.turnExit(forward);
            targetDirection = this.activeTurnExit;
        }
        if (!rail.turn()) {
            this.activeTurnPos = null;
            this.activeTurnExit = null;
        }
        float targetYaw = yawFromDirection(targetDirection);
        // Yaw moves at most 13 degrees per tick on curves and 6 on straights, the shorter way
        // round, so a 90 degree curve takes 7 ticks.
        float turnStep = rail.turn() ? CURVE_TURN_STEP : STRAIGHT_TURN_STEP;
        float newYaw = Mth.m_14148_(m_146908_(), targetYaw, turnStep);
        m_146922_(newYaw);
        m_5616_(newYaw);

        // On a turn the train moves along its easing yaw, tracing the curve; on straight track it
        // moves along the rail itself.
        Vec3 motionDirection = rail.turn() ? currentForward() : targetDirection;
        Vec3 motion = motionDirection.m_82490_(this.railSpeed);
        Vec3 current = m_20182_();
        Vec3 corrected = rail.correctedPosition(current, motionDirection, this.railSpeed);
        // Caps the height change per tick so that a chosen track block one layer off doesn't jump
        // the train: 0.18 on flat track, and on slopes 0.09 plus a quarter of the speed, which is
        // 0.19 at speed 0.4.
        double yStepLimit = rail.slope() ? 0.09 + Math.abs(this.railSpeed) * 0.25 : 0.18;
        double smoothedY = current.f_82480_ + Mth.m_14008_(corrected.f_82480_ - current.f_82480_, -yStepLimit, yStepLimit);
        double yMotion = smoothedY - current.f_82480_;
        float targetPitch = rail.slope() ? rail.slopePitch(motionDirection, this.railSpeed) : 0.0F;
        m_146926_(approach(m_146909_(), targetPitch, 4.0F));

        m_6034_(corrected.f_82479_, smoothedY, corrected.f_82481_);
        // Vertical velocity is this tick's smoothed height change, so the reported motion matches
        // the move just made.
        m_20334_(motion.f_82479_, yMotion, motion.f_82481_);
    }

    private void updateRailSpeed() {
        // Forward or back alone accelerates or brakes, and back keeps going into reverse; both or
        // neither coast, losing 0.6% per tick. From rest, forward reaches full speed in 35 ticks.
        if (forwardInputDown() && !backInputDown()) {
            this.railSpeed += ACCELERATION;
        } else if (backInputDown() && !forwardInputDown()) {
            this.railSpeed -= BRAKE_ACCELERATION;
        } else {
            this.railSpeed *= TRACK_FRICTION;
        }

        // Any steering input costs a further 0.8% of speed per tick.
        if (leftInputDown() || rightInputDown()) {
            this.railSpeed *= 0.992;
        }
        this.railSpeed = Mth.m_14008_(this.railSpeed, -0.341, MAX_SPEED);
    }

    private RailInfo findRail() {
        BlockPos base = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
        Vec3 current = m_20182_();
        Vec3 travelDirection = currentForward();
        if (this.railSpeed < -0.01) {
            travelDirection = travelDirection.m_82548_();
        }
        // Look-ahead point along the travel direction, flipped when reversing; it is at least 0.75
        // blocks ahead and 1.55 at top speed.
        Vec3 predicted = current.m_82549_(travelDirection.m_82490_(Math.max(0.75, Math.abs(this.railSpeed) * 2.5)));
        RailInfo bestRail = null;
        double bestScore = Double.MAX_VALUE;
        for (int y = -TRACK_SEARCH_DEPTH; y <= TRACK_SEARCH_UP; y++) {
            for (int x = -TRACK_SEARCH_RADIUS; x <= TRACK_SEARCH_RADIUS; x++) {
                for (int z = -TRACK_SEARCH_RADIUS; z <= TRACK_SEARCH_RADIUS; z++) {
                    BlockPos pos = base.m_7918_(x, y, z);
                    BlockState state = m_9236_().m_8055_(pos);
                    if (state.m_60734_() instanceof TrainTrackBlock track) {
                        RailInfo rail = new RailInfo(pos,
                                state.m_61143_(TrainTrackBlock.FACING),
                                track.isTurn(),
                                track.isSlope());
                        double score = rail.distanceScore(current, predicted);
                        // Strict comparison keeps the first of equal scores, scanning from the
                        // lowest layer up. Returns null when no track block is in the box.
                        if (score < bestScore) {
                            bestScore = score;
                            bestRail = rail;
                        }
                    }
                }
            }
        }
        return bestRail;
    }

    private Vec3 currentForward() {
        double yawRadians = Math.toRadians(m_146908_());
        return new Vec3(-Mth.m_14031_((float) yawRadians), 0.0, Mth.m_14089_((float) yawRadians)).m_82541_();
    }

    private static Vec3 directionVector(Direction direction) {
        return new Vec3(direction.m_122429_(), 0.0, direction.m_122431_()).m_82541_();
    }

    private static float yawFromDirection(Vec3 direction) {
        // Inverse of currentForward, wrapped to -180..180: (0, 0, 1) gives 0 and (-1, 0, 0) gives
        // 90.
        return Mth.m_14177_((float) Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90.0F);
    }

    private static float approach(float current, float target, float step) {
        if (current < target) {
            return Math.min(current + step, target);
        }
        return Math.max(current - step, target);
    }

    private record RailInfo(BlockPos pos, Direction facing, boolean turn, boolean slope) {
        private Vec3 direction(Vec3 currentForward, Vec3 activeTurnExit) {
            if (this.turn) {
                return activeTurnExit == null ? turnExit(currentForward) : activeTurnExit;
            }

            Vec3 direction = directionVector(this.facing);
            // Straight piece: the track axis, signed to agree with the facing so the train keeps
            // its direction of travel.
            return currentForward.m_82526_(direction) < 0.0 ? direction.m_82548_() : direction;
        }

        private Vec3 turnExit(Vec3 currentForward) {
            Vec3 first = firstTurnDirection();
            Vec3 second = secondTurnDirection();
            // Picks the leg least aligned with the facing, the one the train leaves by. Facing
            // NORTH gives legs south and west, so a train heading west exits south and one heading
            // south exits west; equal alignment picks the first.
            return Math.abs(currentForward.m_82526_(first)) > Math.abs(currentForward.m_82526_(second)) ? second : first;
        }

        private double distanceScore(Vec3 current, Vec3 predicted) {
            // Lower is better, and the look-ahead point weighs most, so a piece ahead beats one
            // the train is leaving.
            return planarScore(current) * 0.35 + planarScore(predicted) * 0.65 + heightScore(current) * 0.08;
        }

        private double planarScore(Vec3 current) {
            double centerX = this.pos.m_123341_() + 0.5;
            double centerZ = this.pos.m_123343_() + 0.5;
            double dx = current.f_82479_ - centerX;
            double dz = current.f_82481_ - centerZ;
            if (this.turn) {
                return dx * dx + dz * dz;
            }

            // Straight pieces score by lateral offset, plus overshoot beyond 0.85 along the axis
            // weighted 0.18, so being 1.35 out along x adds 0.045.
            if (this.facing.m_122434_() == Direction.Axis.X) {
                double along = Math.max(0.0, Math.abs(dx) - 0.85);
                return dz * dz + along * along * 0.18;
            }

            double along = Math.max(0.0, Math.abs(dz) - 0.85);
            return dx * dx + along * along * 0.18;
        }

        private double heightScore(Vec3 current) {
            // Slope pieces add no height cost; flat ones score the squared gap to block y plus
            // 0.25.
            if (this.slope) {
                return 0.0;
            }
            double yDiff = current.f_82480_ - expectedY(current);
            return yDiff * yDiff;
        }

        private Vec3 correctedPosition(Vec3 current, Vec3 motionDirection, double speed) {
            double centerX = this.pos.m_123341_() + 0.5;
            double centerZ = this.pos.m_123343_() + 0.5;
            if (this.turn) {
                // Turn pieces pull 62% toward the block centre each tick, so a 0.4 offset becomes
                // 0.152; height is left to the caller.
                return new Vec3(Mth.m_14139_(TURN_SNAP, current.f_82479_, centerX),
                        current.f_82480_,
                        Mth.m_14139_(TURN_SNAP, current.f_82481_, centerZ));
            }

            if (this.slope) {
                Vec3 snapped = snapToCenterLine(current);
                double targetY = slopeY(snapped, current, motionDirection, speed);
                return new Vec3(snapped.f_82479_, targetY, snapped.f_82481_);
            }

            return snapToCenterLine(current);
        }

        private Vec3 snapToCenterLine(Vec3 current) {
            double centerX = this.pos.m_123341_() + 0.5;
            double centerZ = this.pos.m_123343_() + 0.5;
            if (this.facing.m_122434_() == Direction.Axis.X) {
                return new Vec3(current.f_82479_,
                        current.f_82480_,
                        Mth.m_14139_(STRAIGHT_SNAP, current.f_82481_, centerZ));
            }
            return new Vec3(Mth.m_14139_(STRAIGHT_SNAP, current.f_82479_, centerX),
                    current.f_82480_,
                    current.f_82481_);
        }

        private double slopeY(Vec3 current) {
            double progress = switch (this.facing) {
                // Progress across the block toward the facing, which makes the facing the uphill
                // direction: an east slope at x 10 with the train at x 10.3 gives block y plus
                // 0.55.
                case EAST -> current.f_82479_ - this.pos.m_123341_();
                case WEST -> this.pos.m_123341_() + 1.0 - current.f_82479_;
                case SOUTH -> current.f_82481_ - this.pos.m_123343_();
                default -> this.pos.m_123343_() + 1.0 - current.f_82481_;
            };
            return this.pos.m_123342_() + TRACK_TOP_OFFSET + Mth.m_14008_(progress, 0.0, 1.0);
        }

        private double slopeY(Vec3 snapped, Vec3 current, Vec3 motionDirection, double speed) {
            double trackY = slopeY(snapped);
            Vec3 uphill = directionVector(this.facing);
            double climb = motionDirection.m_82490_(speed).m_82526_(uphill);
            if (climb > 0.01) {
                // Moving uphill takes the higher of the track height and the current height plus
                // the climb (capped at 0.72), and moving downhill takes the lower; within 0.01
                // either way it uses the track height.
                double continuousY = current.f_82480_ + Mth.m_14008_(climb, 0.0, SLOPE_CHAIN_LIFT_LIMIT);
                return Math.max(trackY, continuousY);
            }
            if (climb < -0.01) {
                double continuousY = current.f_82480_ + Mth.m_14008_(climb, -SLOPE_CHAIN_LIFT_LIMIT, 0.0);
                return Math.min(trackY, continuousY);
            }
            return trackY;
        }

        private double expectedY(Vec3 current) {
            return this.slope ? slopeY(current) : this.pos.m_123342_() + TRACK_TOP_OFFSET;
        }

        private float slopePitch(Vec3 motionDirection, double speed) {
            Vec3 uphill = directionVector(this.facing);
            double actualDirection = motionDirection.m_82490_(speed).m_82526_(uphill);
            // Negative pitch while climbing or standing, positive while descending.
            return actualDirection >= 0.0 ? -SLOPE_PITCH : SLOPE_PITCH;
        }

        /**
         * The two legs of a turn are the opposite of its facing and the direction a quarter turn
         * clockwise from that.
         */
        private Vec3 firstTurnDirection() {
            return switch (this.facing.m_122424_()) {
                case EAST -> directionVector(Direction.EAST);
                case WEST -> directionVector(Direction.WEST);
                case SOUTH -> directionVector(Direction.SOUTH);
                default -> directionVector(Direction.NORTH);
            };
        }

        private Vec3 secondTurnDirection() {
            return switch (this.facing.m_122424_()) {
                case EAST -> directionVector(Direction.SOUTH);
                case WEST -> directionVector(Direction.NORTH);
                case SOUTH -> directionVector(Direction.WEST);
                default -> directionVector(Direction.EAST);
            };
        }
    }
}
