// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Entity (SRG names), with Forge's capability and persistent-data additions.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static int nextId;
    private final EntityType<?> type;
    private Level level;
    private int id = ++nextId;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private boolean onGround;
    public float f_19789_;
    public boolean f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19811_;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private boolean noGravity;
    private boolean sprinting;
    private boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0D, 0.0D, 0.0D);
        this.gatherCapabilities();
    }

    protected abstract void m_8097_();

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    // ---- position, rotation, motion
    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.m_20678_() / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_5616_(float yHeadRot) {
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 v) {
        this.deltaMovement = v;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85F;
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20299_(float partialTick) {
        // Ignores partialTick, unlike the game, which interpolates between the previous and
        // current position.
        return m_146892_();
    }

    public Vec3 m_20252_(float partialTick) {
        // Ignores partialTick and uses the current rotation, where the game interpolates pitch
        // from the previous one when partialTick is not 1.
        return m_20171_(m_146909_(), m_146908_());
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    protected final Vec3 m_20171_(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F);
        float g = -yRot * ((float) Math.PI / 180F);
        float h = Mth.m_14089_(g);
        float i = Mth.m_14031_(g);
        float j = Mth.m_14089_(f);
        float k = Mth.m_14031_(f);
        return new Vec3(i * j, -k, h * j);
    }

    public Direction m_6350_() {
        return Direction.m_122364_(m_146908_());
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity e) {
        return m_20238_(e.m_20182_());
    }

    public double m_20238_(Vec3 v) {
        return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** Moves by the given amount; falling stops on top of a block with collision, which sets onGround. */
    public void m_6478_(MoverType type, Vec3 move) {
        // Collision here is much simpler than the game's: only downward moves stop, on top of
        // collision boxes in the destination column, and sideways or upward moves pass through
        // blocks, while the game also collides sideways and upward and steps up ledges. Example:
        // at y=65.2 moving down 0.5 over air at 65 and a full block at 64, the scan hits that
        // block's top and lands at 65.0, clearing vertical speed.
        if (f_19794_) {
            m_6034_(x + move.f_82479_, y + move.f_82480_, z + move.f_82481_);
            return;
        }
        double ny = y + move.f_82480_;
        boolean landed = false;
        if (move.f_82480_ <= 0.0D) {
            for (int by = Mth.m_14107_(y - 1.0E-7D); by >= Mth.m_14107_(ny) - 1 && !landed; by--) {
                BlockPos p = BlockPos.m_274561_(x + move.f_82479_, by, z + move.f_82481_);
                BlockState s = level.m_8055_(p);
                if (s.m_280555_())
                    for (AABB box : s.m_60812_(level, p).m_83299_())
                        if (by + box.f_82292_ <= y + 1.0E-7D && by + box.f_82292_ >= ny) {
                            ny = by + box.f_82292_;
                            landed = true;
                        }
            }
        }
        m_6034_(x + move.f_82479_, ny, z + move.f_82481_);
        BlockPos below = BlockPos.m_274561_(x, y - 1.0E-3D, z);
        m_6853_(landed || (move.f_82480_ <= 0.0D && onGround && level.m_8055_(below).m_60812_(level, below).m_83299_().stream().anyMatch(b -> below.m_123342_() + b.f_82292_ >= y - 1.0E-3D)));
        if (landed)
            m_20256_(new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_));
    }

    // ---- ticking
    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        // The game's base tick also handles fire, fluids, portals and more; this one only
        // dismounts from a removed vehicle.
        if (vehicle != null && vehicle.m_213877_())
            m_8127_();
    }

    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null)
            vehicle.m_7332_(this);
    }

    public void setOldPosAndRot() {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    // ---- riding
    public boolean m_7998_(Entity vehicle, boolean force) {
        // Fails while already riding, unlike the game, which first dismounts and then mounts the
        // new vehicle; Forge's mount check is also skipped.
        if (vehicle == this || this.vehicle != null || !vehicle.m_7310_(this))
            return false;
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        vehicle.m_7332_(this);
        return true;
    }

    public boolean m_20329_(Entity vehicle) {
        return m_7998_(vehicle, false);
    }

    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.m_20351_(this);
        }
    }

    protected void m_20348_(Entity passenger) {
        passengers.add(passenger);
    }

    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    public void m_7332_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    protected void m_19956_(Entity passenger, MoveFunction move) {
        move.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
    }

    public double m_6048_() {
        return type.m_20679_() * 0.75D;
    }

    public double m_6049_() {
        return 0.0D;
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public void m_20153_() {
        for (Entity p : m_20197_())
            p.m_8127_();
    }

    // ---- interaction, damage, life
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public float m_6143_() {
        return 0.0F;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142467_(RemovalReason reason) {
        if (removalReason == null)
            removalReason = reason;
        // Dismounts for every reason, where the game stops this entity riding only for killed or
        // discarded removals, though it always drops the passengers.
        m_20153_();
        m_8127_();
    }

    public void m_146870_() {
        m_142467_(RemovalReason.DISCARDED);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + id + ", " + x + ", " + y + ", " + z + "]";
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
