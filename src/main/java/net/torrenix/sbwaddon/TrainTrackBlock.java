/*
 * Defines a track block that keeps a horizontal FACING in its blockstate and fixed turn and slope
 * flags per instance, and hands all drawing to a TrainTrackBlockEntity created for each placed
 * block. Placement sets FACING from the placement context, and collision and outline share one low
 * slab shape. The renderer and model later read FACING and the block itself to choose the drawn
 * orientation and geo file.
 */
package net.torrenix.sbwaddon;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A piece of train track: straight, turn or slope. It faces the player's horizontal
 * direction on placement and is rendered by its block entity.
 */
public class TrainTrackBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Spans 0 to 16 on both horizontal axes but only 0 to 4 in height, a quarter of a block; both
     * shape overrides return it, so the outline and collision match.
     */
    private static final VoxelShape TRACK_SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0);

    /**
     * Fixed at construction; the model chooses its geo file by comparing the block with registered
     * blocks, not by reading these flags.
     */
    private final boolean turn;
    private final boolean slope;

    /**
     * This form always leaves slope false, so it builds either a straight or a turn track.
     */
    public TrainTrackBlock(boolean turn, BlockBehaviour.Properties properties) {
        this(turn, false, properties);
    }

    public TrainTrackBlock(boolean turn, boolean slope, BlockBehaviour.Properties properties) {
        super(properties);
        this.turn = turn;
        this.slope = slope;
        // The default state faces NORTH, so a state taken from the default without placement still
        // has a defined direction.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /** True for turn tracks. */
    public boolean isTurn() {
        return this.turn;
    }

    /** True for slope tracks. */
    public boolean isSlope() {
        return this.slope;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and replaces only FACING with the placement context's
        // direction; the renderer later reverses it for turn tracks.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // With this render shape the blockstate draws no static model of its own, and the GeckoLib
        // renderer draws the track through the block entity.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrainTrackBlockEntity(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return TRACK_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return TRACK_SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, or the calls that set it on the default and placement
        // states would throw.
        builder.m_61104_(FACING);
    }
}
