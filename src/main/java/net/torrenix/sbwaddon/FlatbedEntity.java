/*
 * Runs a flatbed car that couples itself each tick to a nearby TrainEntity and trails a fixed
 * distance behind it. tickCoupling asks findCoupledTrain for a train and stores its id in
 * coupledTrainId. While coupled it sets m_20242_ and lets followTrain set the car's position,
 * velocity, yaw and pitch. With no train it clears the id and the flag. movingAnimation then reads
 * the resulting velocity.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class FlatbedEntity extends GeoVehicleEntity {

	private static final double COUPLE_DISTANCE = 10.7;
	private static final double FIND_TRAIN_DISTANCE = 16.0;
	/**
	 * These are squared distances: 784 is 28 squared and 81 is 9 squared.
	 */
	private static final double LOST_TRAIN_DISTANCE_SQR = 784.0;
	private static final double TELEPORT_DISTANCE_SQR = 9.0 * 9.0;

	private static final String MOVING_CONTROLLER = "flatbed_moving";

	private static final RawAnimation MOVE = RawAnimation.begin()
			.thenLoop("animationgo");

	/**
	 * -1 means uncoupled. Otherwise it holds the id of the followed train, which findCoupledTrain
	 * prefers.
	 */
	private int coupledTrainId = -1;

	public FlatbedEntity(EntityType<FlatbedEntity> type, Level level) {
		super(type, level);
		this.f_19811_ = true;
		initSeatData(0);
		checkSeatsSize();
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		super.registerControllers(data);
		data.add(new AnimationController<>(this, MOVING_CONTROLLER, 3, this::movingAnimation));
	}

	private PlayState movingAnimation(AnimationState<FlatbedEntity> state) {
		double speed = this.m_20184_().m_165924_();
		// A coupled car keeps animating down to the lower 0.006 threshold. The rate is speed times
		// 5 passed to Mth.m_14036_ with 0.35 and 2.0; for example, speed 0.2 gives 1.0.
		if (speed > 0.015 || this.coupledTrainId != -1 && speed > 0.006) {
			state.setControllerSpeed(Mth.m_14036_((float) (speed * 5.0), 0.35F, 2.0F));
			return state.setAndContinue(MOVE);
		}

		state.setControllerSpeed(1.0F);
		return PlayState.STOP;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		tickCoupling();
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return super.m_6096_(player, hand);
	}

	private void tickCoupling() {
		TrainEntity train = findCoupledTrain().orElse(null);
		if (train == null) {
			this.coupledTrainId = -1;
			this.m_20242_(false);
			return;
		}

		this.coupledTrainId = train.m_19879_();
		this.m_20242_(true);
		followTrain(train);
	}

	private Optional<TrainEntity> findCoupledTrain() {
		// An uncoupled car looks within the find distance; a coupled one's box reaches as far as its
		// train may pull ahead before it is lost.
		AABB searchBox = this.m_20191_().m_82400_(this.coupledTrainId == -1
				? FIND_TRAIN_DISTANCE
				: Math.sqrt(LOST_TRAIN_DISTANCE_SQR));
		// A candidate must be within 28 blocks. A coupled car keeps only its own train or a train
		// within 16. Its own train scores -1 and beats every other train, and the rest are ranked
		// by squared distance. Example: with its own train 20 blocks off and another at 10, it
		// stays with its own.
		return this.m_9236_().m_6443_(TrainEntity.class, searchBox,
						train -> train.m_6084_() && train.m_20280_(this) <= LOST_TRAIN_DISTANCE_SQR)
				.stream()
				.filter(train -> this.coupledTrainId == -1
						|| train.m_19879_() == this.coupledTrainId
						|| train.m_20280_(this) <= FIND_TRAIN_DISTANCE * FIND_TRAIN_DISTANCE)
				.min(Comparator.comparingDouble(train -> train.m_19879_() == this.coupledTrainId
						? -1.0
						: train.m_20280_(this)));
	}

	private void followTrain(TrainEntity train) {
		Vec3 forward = forwardFromYaw(train.m_146908_());
		double pitchRadians = Math.toRadians(train.m_146909_());
		// At pitch 0 the target is 10.7 straight behind the train at the train's height. A pitched
		// train raises or lowers it by sin(pitch) × 10.7.
		double verticalOffset = Math.sin(pitchRadians) * COUPLE_DISTANCE;
		Vec3 target = train.m_20182_()
				.m_82546_(forward.m_82490_(COUPLE_DISTANCE))
				.m_82520_(0.0, verticalOffset, 0.0);

		Vec3 delta = target.m_82546_(this.m_20182_());
		// Beyond 9 blocks the car snaps to the target and copies the train's velocity. Closer in,
		// it closes 45% of the gap per tick (28% within 1 block) and adds 8% of the gap to the
		// train's velocity; a 4-block gap moves it 1.8.
		if (delta.m_82556_() > TELEPORT_DISTANCE_SQR) {
			this.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
			this.m_20256_(train.m_20184_());
		} else {
			double catchUp = delta.m_82556_() > 1.0 ? 0.45 : 0.28;
			Vec3 next = this.m_20182_().m_82549_(delta.m_82490_(catchUp));
			this.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
			this.m_20256_(train.m_20184_().m_82549_(delta.m_82490_(0.08)));
		}

		// Yaw eases toward the train's with step 18 and pitch with step 3, rather than being
		// copied.
		float yaw = Mth.m_14148_(this.m_146908_(), train.m_146908_(), 18.0F);
		this.m_146922_(yaw);
		this.m_5616_(yaw);
		this.m_146926_(Mth.m_14121_(this.m_146909_(), train.m_146909_(), 3.0F));
	}

	private Vec3 forwardFromYaw(float yaw) {
		double yawRadians = Math.toRadians(yaw);
		return new Vec3(-Mth.m_14031_((float) yawRadians), 0.0, Mth.m_14089_((float) yawRadians)).m_82541_();
	}
}
