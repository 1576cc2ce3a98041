// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.ThrowableProjectile (SRG names): flies by its motion under gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    protected float m_7139_() {
        return 0.03F;
    }

    /** Checks the way to the next position for the first block or entity, hits it, then moves, slows and falls. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS)
            to = hit.m_82450_();
        EntityHitResult entityHit = null;
        double best = Double.MAX_VALUE;
        AABB sweep = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(1.0D);
        for (Entity e : m_9236_().m_6249_(this, sweep, this::m_5603_)) {
            var at = e.m_20191_().m_82400_(0.3D).m_82371_(from, to);
            if (at.isPresent() && at.get().m_82557_(from) < best) {
                best = at.get().m_82557_(from);
                entityHit = new EntityHitResult(e, at.get());
            }
        }
        if (entityHit != null)
            hit = entityHit;
        if (hit.m_6662_() != HitResult.Type.MISS)
            m_6532_(hit);
        Vec3 v = m_20184_();
        Vec3 next = m_20182_().m_82549_(v);
        // Always 0.99 here; the game slows projectiles in water to 0.8.
        v = v.m_82490_(0.99D);
        if (!m_20068_())
            v = v.m_82520_(0.0D, -m_7139_(), 0.0D);
        m_20256_(v);
        if (!m_213877_())
            m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
    }
}
