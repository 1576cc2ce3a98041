/*
 * Spawns HwarfareModParticleTypes.GLOCK_MUZZLE_FLASH beside a player's view, but only when the
 * player's level is a ServerLevel.
 */
package net.torrenix.sbwaddon;

import net.mcreator.hwarfare.init.HwarfareModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class HwarfareCompat {

    private HwarfareCompat() {
    }

    public static void spawnGlock17Flash(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 direction = player.m_20154_().m_82541_();
        Vec3 right = direction.m_82537_(new Vec3(0.0, 1.0, 0.0));
        // A side vector near zero falls back to the X axis instead of being normalized.
        if (right.m_82556_() < 0.000001) {
            right = new Vec3(1.0, 0.0, 0.0);
        } else {
            right = right.m_82541_();
        }

        // Starts at m_146892_, then moves 0.72 along the look direction, 0.37 to the side and 0.1
        // down.
        Vec3 position = player.m_146892_()
                .m_82549_(direction.m_82490_(0.72))
                .m_82549_(right.m_82490_(0.37))
                .m_82520_(0.0, -0.1, 0.0);

        // Makes one call with count 0, the direction as the three offset arguments, and 0.01 as
        // the last value.
        serverLevel.m_8767_(HwarfareModParticleTypes.GLOCK_MUZZLE_FLASH.get(), position.f_82479_, position.f_82480_, position.f_82481_, 0, direction.f_82479_, direction.f_82480_, direction.f_82481_, 0.01);
    }
}
