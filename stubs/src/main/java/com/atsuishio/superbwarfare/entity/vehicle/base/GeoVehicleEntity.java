// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity: seats, synced driver state, plain physics, recorded shots.
package com.atsuishio.superbwarfare.entity.vehicle.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class GeoVehicleEntity extends Entity implements GeoEntity {
    // Bits of FLAGS: the six driver inputs, then gear up, engine start, engine start over, hover.
    private static final int FORWARD = 1, BACK = 2, LEFT = 4, RIGHT = 8, UP = 16, DOWN = 32, GEAR_UP = 64, ENGINE_START = 128,
            ENGINE_START_OVER = 256, HOVER = 512;
    private static final EntityDataAccessor<Integer> FLAGS = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> POWER = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> HEALTH = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ROLL = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DELTA_ROT = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TURRET_Y = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TURRET_X = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> GUN_Y = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> GUN_X = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135029_);
    // Selected weapon per seat, keyed by the seat index.
    private static final EntityDataAccessor<CompoundTag> WEAPONS = SynchedEntityData.m_135353_(GeoVehicleEntity.class, EntityDataSerializers.f_135042_);

    public record Shot(LivingEntity shooter, int seat, int weapon, String weaponName, UUID uuid, Vec3 target) {
    }

    public final List<Shot> shots = new ArrayList<>();
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final List<Entity> seats = new ArrayList<>();
    private int seatCount;
    private float lastYaw = Float.NaN, rollAngle, rollVelocity;

    protected GeoVehicleEntity(EntityType<?> type, Level level) {
        super(type, level);
        setHealth(getMaxHealth());
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(FLAGS, 0);
        for (EntityDataAccessor<Float> f : List.of(POWER, HEALTH, ROLL, DELTA_ROT, TURRET_Y, TURRET_X, GUN_Y, GUN_X))
            f_19804_.m_135372_(f, 0.0F);
        f_19804_.m_135372_(WEAPONS, new CompoundTag());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ---- seats: seat n holds one rider; a new rider takes the first free seat, the driver is seat 0
    public void initSeatData(int count) {
        this.seatCount = count;
    }

    public void checkSeatsSize() {
        while (seats.size() < seatCount)
            seats.add(null);
        while (seats.size() > seatCount)
            seats.remove(seats.size() - 1);
    }

    public int getSeatIndex(Entity entity) {
        return entity == null ? -1 : seats.indexOf(entity);
    }

    public Entity getNthEntity(int index) {
        return index >= 0 && index < seats.size() ? seats.get(index) : null;
    }

    public boolean changeSeat(Entity entity, int index) {
        int from = getSeatIndex(entity);
        if (from < 0 || index < 0 || index >= seats.size() || seats.get(index) != null)
            return false;
        seats.set(from, null);
        seats.set(index, entity);
        m_7332_(entity);
        return true;
    }

    @Override
    protected boolean m_7310_(Entity passenger) {
        return seats.contains(null);
    }

    @Override
    protected void m_20348_(Entity passenger) {
        super.m_20348_(passenger);
        seats.set(seats.indexOf(null), passenger);
    }

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        Collections.replaceAll(seats, passenger, null);
    }

    @Override
    public LivingEntity m_6688_() {
        return getNthEntity(0) instanceof LivingEntity driver ? driver : null;
    }

    @Override
    protected void m_19956_(Entity passenger, MoveFunction move) {
        passengerPos(passenger, move, new Vec3(0.0D, m_6048_() + passenger.m_6049_(), 0.0D), "seat" + getSeatIndex(passenger));
    }

    // Places a rider at the given offset from the vehicle; vehicles with their own seat layout declare this method.
    public void passengerPos(Entity passenger, MoveFunction setter, Vec3 offset, String seat) {
        setter.m_20372_(passenger, m_20185_() + offset.f_82479_, m_20186_() + offset.f_82480_, m_20189_() + offset.f_82481_);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (player.m_20202_() == this || !m_7310_(player))
            return InteractionResult.PASS;
        if (m_9236_().f_46443_)
            return InteractionResult.SUCCESS;
        return player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    // ---- plain physics: yaw change since the last tick, gravity, move with collision, friction; destroyed at 0 health
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!m_9236_().f_46443_) {
            setDeltaRot(Float.isNaN(lastYaw) ? 0.0F : Mth.m_14177_(m_146908_() - lastYaw));
            lastYaw = m_146908_();
            if (getHealth() <= 0.0F) {
                m_146870_();
                return;
            }
        }
        if (!m_20068_())
            m_20256_(m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        m_6478_(MoverType.SELF, m_20184_());
        double friction = m_20096_() ? 0.8D : 0.98D;
        m_20256_(m_20184_().m_82542_(friction, 0.98D, friction));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_())
            return false;
        setHealth(getHealth() - amount);
        return true;
    }

    public float getMaxHealth() {
        return 100.0F;
    }

    public float getHealth() {
        return f_19804_.m_135370_(HEALTH);
    }

    public void setHealth(float health) {
        f_19804_.m_135381_(HEALTH, Mth.m_14036_(health, 0.0F, getMaxHealth()));
    }

    // ---- shooting: each shot is recorded with its shooter, seat and that seat's selected weapon
    public void vehicleShoot(LivingEntity shooter, UUID uuid, Vec3 target) {
        int seat = getSeatIndex(shooter);
        shots.add(new Shot(shooter, seat, getSelectedWeapon(seat), null, uuid, target));
    }

    public void vehicleShoot(LivingEntity shooter, String weaponName) {
        int seat = getSeatIndex(shooter);
        shots.add(new Shot(shooter, seat, getSelectedWeapon(seat), weaponName, null, null));
    }

    public Vec3 getShootVec(LivingEntity shooter, float partialTick) {
        return shooter.m_20252_(partialTick);
    }

    public Vec3 getShootPos(LivingEntity shooter, float partialTick) {
        return shooter.m_20299_(partialTick);
    }

    public int getSelectedWeapon(int seat) {
        return f_19804_.m_135370_(WEAPONS).m_128451_(String.valueOf(seat));
    }

    public void setSelectedWeapon(int seat, int weapon) {
        CompoundTag tag = f_19804_.m_135370_(WEAPONS).m_6426_();
        tag.m_128405_(String.valueOf(seat), weapon);
        f_19804_.m_135381_(WEAPONS, tag);
    }

    // Third-person camera offset: above the hull, two hull widths behind.
    public Vec3 getThirdPersonCameraPosition() {
        return new Vec3(0.0D, m_20206_(), -2.0D * m_20205_());
    }

    // ---- synced state
    private boolean flag(int bit) {
        return (f_19804_.m_135370_(FLAGS) & bit) != 0;
    }

    private void setFlag(int bit, boolean on) {
        int flags = f_19804_.m_135370_(FLAGS);
        f_19804_.m_135381_(FLAGS, on ? flags | bit : flags & ~bit);
    }

    public boolean forwardInputDown() {
        return flag(FORWARD);
    }

    public void setForwardInputDown(boolean down) {
        setFlag(FORWARD, down);
    }

    public boolean backInputDown() {
        return flag(BACK);
    }

    public void setBackInputDown(boolean down) {
        setFlag(BACK, down);
    }

    public boolean leftInputDown() {
        return flag(LEFT);
    }

    public void setLeftInputDown(boolean down) {
        setFlag(LEFT, down);
    }

    public boolean rightInputDown() {
        return flag(RIGHT);
    }

    public void setRightInputDown(boolean down) {
        setFlag(RIGHT, down);
    }

    public boolean upInputDown() {
        return flag(UP);
    }

    public void setUpInputDown(boolean down) {
        setFlag(UP, down);
    }

    public boolean downInputDown() {
        return flag(DOWN);
    }

    public void setDownInputDown(boolean down) {
        setFlag(DOWN, down);
    }

    public boolean getGearUp() {
        return flag(GEAR_UP);
    }

    public void setGearUp(boolean up) {
        setFlag(GEAR_UP, up);
    }

    public boolean getEngineStart() {
        return flag(ENGINE_START);
    }

    public void setEngineStart(boolean start) {
        setFlag(ENGINE_START, start);
    }

    public boolean getEngineStartOver() {
        return flag(ENGINE_START_OVER);
    }

    public void setEngineStartOver(boolean over) {
        setFlag(ENGINE_START_OVER, over);
    }

    public boolean getHoverMode() {
        return flag(HOVER);
    }

    public void setHoverMode(boolean hover) {
        setFlag(HOVER, hover);
    }

    public float getPower() {
        return f_19804_.m_135370_(POWER);
    }

    public void setPower(float power) {
        f_19804_.m_135381_(POWER, power);
    }

    public float getRoll() {
        return f_19804_.m_135370_(ROLL);
    }

    public void setZRot(float roll) {
        f_19804_.m_135381_(ROLL, roll);
    }

    // Yaw turned during the last tick, in degrees.
    public float getDeltaRot() {
        return f_19804_.m_135370_(DELTA_ROT);
    }

    public void setDeltaRot(float deltaRot) {
        f_19804_.m_135381_(DELTA_ROT, deltaRot);
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    public void setRollVelocity(float rollVelocity) {
        this.rollVelocity = rollVelocity;
    }

    public float getTurretYRot() {
        return f_19804_.m_135370_(TURRET_Y);
    }

    public void setTurretYRot(float yRot) {
        f_19804_.m_135381_(TURRET_Y, yRot);
    }

    public float getTurretXRot() {
        return f_19804_.m_135370_(TURRET_X);
    }

    public void setTurretXRot(float xRot) {
        f_19804_.m_135381_(TURRET_X, xRot);
    }

    public float getTurretMinPitch() {
        return -90.0F;
    }

    public float getTurretMaxPitch() {
        return 90.0F;
    }

    public float getGunYRot() {
        return f_19804_.m_135370_(GUN_Y);
    }

    public float getGunXRot() {
        return f_19804_.m_135370_(GUN_X);
    }

    public float getPassengerWeaponMinPitch() {
        return -90.0F;
    }

    public float getPassengerWeaponMaxPitch() {
        return 90.0F;
    }
}
