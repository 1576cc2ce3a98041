// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockBehaviour (SRG names).
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? state.m_60808_(level, pos) : Shapes.m_83040_();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5939_(state, level, pos, context);
    }

    /**
     * Only the shape is checked here, while the real method also requires the state's fluid state
     * to be empty, so a waterlogged block stops skylight there.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !isFullBlock(state.m_60808_(level, pos));
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        if (state.m_60804_(level, pos))
            return 15;
        return state.m_60631_(level, pos) ? 0 : 1;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_6724_(BlockState state) {
        return f_60439_.randomTicks;
    }

    /**
     * A shape counts as full only if it is exactly one box equal to the unit cube, so several
     * boxes that together fill the cube count as not full, while the real check compares the shape
     * with a full block and would call that shape full.
     */
    static boolean isFullBlock(VoxelShape shape) {
        return shape.m_83299_().size() == 1 && shape.m_83299_().get(0).equals(new AABB(0, 0, 0, 1, 1, 1));
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean randomTicks;
        boolean requiresCorrectTool;
        boolean forceSolidOn;
        boolean air;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        /**
         * Every block counts as a redstone conductor by default here, while the real default asks
         * whether the state's collision shape is a full block, so a non-full block such as a slab
         * would differ.
         */
        StatePredicate isRedstoneConductor = (s, l, p) -> true;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60999_() {
            this.requiresCorrectTool = true;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties m_280606_() {
            this.forceSolidOn = true;
            return this;
        }

        public Properties m_60996_() {
            this.air = true;
            return this;
        }

        public float explosionResistance() {
            return explosionResistance;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
            super(owner, values, table);
        }

        protected abstract BlockState m_7160_();

        public Block m_60734_() {
            return f_61112_;
        }

        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        public boolean m_60795_() {
            return f_61112_.f_60439_.air;
        }

        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_5940_(m_7160_(), level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_5939_(m_7160_(), level, pos, CollisionContext.m_82749_());
        }

        /** A full opaque cube: the block occludes and its shape is the whole block. */
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return f_61112_.f_60439_.canOcclude && isFullBlock(m_60808_(level, pos));
        }

        public boolean m_60631_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_7420_(m_7160_(), level, pos);
        }

        public int m_60739_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_7753_(m_7160_(), level, pos);
        }

        public boolean m_280555_() {
            return f_61112_.f_60439_.hasCollision && !m_60795_();
        }

        public BlockState m_60717_(Rotation rotation) {
            return f_61112_.m_6843_(m_7160_(), rotation);
        }

        public BlockState m_60715_(Mirror mirror) {
            return f_61112_.m_6943_(m_7160_(), mirror);
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }
    }
}
