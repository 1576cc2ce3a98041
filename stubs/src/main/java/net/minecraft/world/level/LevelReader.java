// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelReader (SRG names).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    RegistryAccess m_9598_();

    Holder<Biome> m_204166_(BlockPos pos);

    /** Every chunk of the flat stand-in world counts as loaded. */
    default boolean m_46805_(BlockPos pos) {
        return true;
    }
}
