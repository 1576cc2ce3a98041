// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.context.BlockPlaceContext (SRG names).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
        this.relativePos = m_43718_().m_82425_().m_121945_(m_43718_().m_82434_());
        this.replaceClicked = replaceable(context.m_43725_().m_8055_(m_43718_().m_82425_()));
    }

    private static boolean replaceable(BlockState state) {
        // Only air and one fixed block count; vanilla asks each state's canBeReplaced for this
        // context.
        return state.m_60795_() || state.m_60713_(Blocks.f_50083_);
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    public boolean m_7059_() {
        return replaceClicked || replaceable(m_43725_().m_8055_(m_8083_()));
    }
}
