// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.tools.ParticleTool: muzzle effects sent as server particles.
package com.atsuishio.superbwarfare.tools;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ParticleTool {
    // `amount` smoke puffs at the muzzle, each drifting further along the barrel direction.
    public static void spawnBarrelSmoke(int amount, ServerLevel level, Vec3 direction, Vec3 pos) {
        for (int i = 1; i <= amount; i++)
            level.m_8767_(ParticleTypes.f_123762_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, direction.f_82479_, direction.f_82480_, direction.f_82481_, 0.05D * i);
    }

    // A flash at the muzzle, then flame and cloud along the barrel, carried with the vehicle's motion.
    public static void spawnBigCannonMuzzleParticles(Vec3 direction, Vec3 pos, ServerLevel level, Entity vehicle) {
        Vec3 motion = vehicle.m_20184_();
        level.m_8767_(ParticleTypes.f_123813_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        for (int i = 1; i <= 5; i++) {
            Vec3 v = direction.m_82490_(0.2D * i).m_82549_(motion);
            level.m_8767_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, v.f_82479_, v.f_82480_, v.f_82481_, 1.0D);
            level.m_8767_(ParticleTypes.f_123796_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, v.f_82479_, v.f_82480_, v.f_82481_, 0.5D);
        }
    }
}
