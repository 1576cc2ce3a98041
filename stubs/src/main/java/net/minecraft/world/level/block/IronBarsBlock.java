// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.IronBarsBlock: a plain block of that kind.
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(Properties properties) {
        super(properties);
    }
}
