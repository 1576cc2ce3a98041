// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.StairBlock: a plain block of that kind.
package net.minecraft.world.level.block;

public class StairBlock extends Block {
    /**
     * baseState is ignored in this stub; vanilla StairBlock keeps it as its base block.
     */
    public StairBlock(java.util.function.Supplier<net.minecraft.world.level.block.state.BlockState> baseState, Properties properties) {
        super(properties);
    }
}
