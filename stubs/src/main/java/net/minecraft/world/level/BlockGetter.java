// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.BlockGetter (SRG names), with a plain block ray cast.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter extends LevelHeightAccessor {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    /** Walks the blocks the segment crosses and returns the first hit on a block's outline (or collision) shape. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        int x = Mth.m_14107_(from.f_82479_), y = Mth.m_14107_(from.f_82480_), z = Mth.m_14107_(from.f_82481_);
        int sx = (int) Math.signum(d.f_82479_), sy = (int) Math.signum(d.f_82480_), sz = (int) Math.signum(d.f_82481_);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / d.f_82479_, tdy = sy == 0 ? Double.MAX_VALUE : sy / d.f_82480_, tdz = sz == 0 ? Double.MAX_VALUE : sz / d.f_82481_;
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1.0D - (from.f_82479_ - x) : from.f_82479_ - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1.0D - (from.f_82480_ - y) : from.f_82480_ - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1.0D - (from.f_82481_ - z) : from.f_82481_ - z);
        while (true) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            // Only block shapes are tested; vanilla also clips fluid shapes per the context's
            // fluid mode and keeps the nearer hit.
            VoxelShape shape = ctx.m_45694_(state, this, pos);
            BlockHitResult best = null;
            for (AABB box : shape.m_83299_()) {
                AABB moved = box.m_82386_(x, y, z);
                Optional<Vec3> hit = moved.m_82371_(from, to);
                if (hit.isPresent() && (best == null || hit.get().m_82557_(from) < best.m_82450_().m_82557_(from)))
                    best = new BlockHitResult(hit.get(), face(moved, hit.get()), pos, false);
            }
            if (best != null)
                return best;
            if (tx > 1.0D && ty > 1.0D && tz > 1.0D)
                break;
            if (tx < ty && tx < tz) {
                x += sx;
                tx += tdx;
            } else if (ty < tz) {
                y += sy;
                ty += tdy;
            } else {
                z += sz;
                tz += tdz;
            }
        }
        Vec3 back = from.m_82546_(to);
        double ax = Math.abs(back.f_82479_), ay = Math.abs(back.f_82480_), az = Math.abs(back.f_82481_);
        Direction side = ax >= ay && ax >= az ? (back.f_82479_ > 0 ? Direction.EAST : Direction.WEST)
                : ay >= az ? (back.f_82480_ > 0 ? Direction.UP : Direction.DOWN) : (back.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH);
        return BlockHitResult.m_82426_(to, side, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /**
     * Picks the face by which box plane the point lies on, checking west, east, down, up and north
     * in turn and else south; vanilla takes the face from the clip itself, so edge and corner hits
     * can differ.
     */
    private static Direction face(AABB box, Vec3 p) {
        double e = 1.0E-7D;
        if (Math.abs(p.f_82479_ - box.f_82288_) < e) return Direction.WEST;
        if (Math.abs(p.f_82479_ - box.f_82291_) < e) return Direction.EAST;
        if (Math.abs(p.f_82480_ - box.f_82289_) < e) return Direction.DOWN;
        if (Math.abs(p.f_82480_ - box.f_82292_) < e) return Direction.UP;
        if (Math.abs(p.f_82481_ - box.f_82290_) < e) return Direction.NORTH;
        return Direction.SOUTH;
    }
}
