// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelHeightAccessor (SRG names).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141928_();

    int m_141937_();

    default int m_151558_() {
        return m_141937_() + m_141928_();
    }

    default int m_151559_() {
        return (m_151558_() - 1 >> 4) - (m_141937_() >> 4) + 1;
    }

    default int m_151564_(int y) {
        return (y >> 4) - (m_141937_() >> 4);
    }

    default boolean m_151570_(net.minecraft.core.BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }
}
