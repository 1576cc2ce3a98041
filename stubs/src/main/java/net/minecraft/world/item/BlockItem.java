// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.BlockItem (SRG names).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** Puts the block's placement state at the context's position and uses one item. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_())
            return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        // Places without the game's survival and collision checks, sound or block entity data.
        if (state == null || !context.m_43725_().m_7731_(context.m_8083_(), state, 11))
            return InteractionResult.FAIL;
        if (context.m_43723_() == null || !context.m_43723_().m_7500_())
            context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
