// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.EntityGetter (SRG names).
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);

    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Keeps spectators; vanilla filters them out with NO_SPECTATORS.
        return m_6443_(type, box, e -> true);
    }

    List<? extends Player> m_6907_();
}
