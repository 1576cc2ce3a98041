// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSources (SRG names).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269264_() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource m_269390_(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player, player);
    }
}
