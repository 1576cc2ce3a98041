// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks (SRG names): the vanilla blocks the mods name.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_60996_()) {
        @Override
        public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
            return Shapes.m_83040_();
        }
    });
    /**
     * Stone gets 1.5 for both strength values here, while the real stone keeps 1.5 hardness but
     * has 6.0 explosion resistance and needs the correct tool for drops.
     */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50122_ = register("granite", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50228_ = register("diorite", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50334_ = register("andesite", new Block(Properties.m_284310_().m_60978_(1.5F)));
    /**
     * Dirt gets 1.5 here, where the real block's strength is 0.5.
     */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_152549_ = register("rooted_dirt", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50195_ = register("mycelium", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_152496_ = register("tuff", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_152497_ = register("calcite", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_152550_ = register("deepslate", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50568_ = register("blue_ice", new Block(Properties.m_284310_().m_60978_(1.5F)));
    /**
     * Logs are plain blocks here, without the axis property that the real rotated-pillar logs
     * carry.
     */
    public static final Block f_49999_ = register("oak_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50000_ = register("spruce_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50001_ = register("birch_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50002_ = register("jungle_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50003_ = register("acacia_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50004_ = register("dark_oak_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_220832_ = register("mangrove_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_271170_ = register("cherry_log", new Block(Properties.m_284310_().m_60978_(1.5F)));
    /**
     * Leaves lack the real leaves' distance, persistent and waterlogged properties, and only their
     * 0.2 strength and non-occlusion match.
     */
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_50051_ = register("spruce_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_50052_ = register("birch_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_50053_ = register("jungle_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_50054_ = register("acacia_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_50055_ = register("dark_oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_220838_ = register("mangrove_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    public static final Block f_271115_ = register("cherry_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_()));
    /**
     * Fire is a plain block with no collision here, without the real fire block's age and side
     * properties or its spreading.
     */
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_()));

    private static Block register(String id, Block block) {
        BuiltInRegistries.f_256975_.register(new ResourceLocation(id), block);
        return block;
    }
}
