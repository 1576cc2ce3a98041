package net.torrenix.sbwaddon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

public final class WeaponDamageUtil {
    private WeaponDamageUtil() {
    }

    /**
     * Returns the vehicle the attacker rides, or the attacker itself. Without an attacker,
     * falls back to a projectile owner's vehicle or the owner, then to the direct entity.
     */
    public static Entity getAttackingVehicle(DamageSource source) {
        // This is the entity credited with the damage, which may differ from the direct hitter.
        Entity attacker = source.m_7639_();
        Entity vehicle = vehicleOf(attacker);
        // This is non-null whenever an attacker exists, so the later fallbacks run only without an
        // attacker.
        if (vehicle != null) {
            return vehicle;
        }

        Entity direct = source.m_7640_();
        if (direct instanceof Projectile projectile) {
            Entity owner = projectile.m_19749_();
            vehicle = vehicleOf(owner);
            if (vehicle != null) {
                return vehicle;
            }
            if (owner != null) {
                return owner;
            }
        }

        // Here the attacker is null, so the result is the direct entity or null.
        return direct != null ? direct : attacker;
    }

    /**
     * This returns the mount of a riding living entity, otherwise the entity itself; null input
     * gives null.
     */
    private static Entity vehicleOf(Entity entity) {
        if (entity instanceof LivingEntity living && living.m_20202_() != null) {
            return living.m_20202_();
        }
        return entity;
    }
}
