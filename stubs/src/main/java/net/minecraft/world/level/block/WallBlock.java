// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.WallBlock: a plain block of that kind.
package net.minecraft.world.level.block;

public class WallBlock extends Block {
    public WallBlock(Properties properties) {
        super(properties);
    }
}
