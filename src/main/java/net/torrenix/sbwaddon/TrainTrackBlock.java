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
    /**
     * Only horizontal directions are allowed, so the track never faces up or down.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * Full block footprint, four pixels high (a quarter block), so entities walk over the track
     * rather than into it.
     */
    private static final VoxelShape TRACK_SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 4.0, 16.0);

    private final boolean turn;
    private final boolean slope;

    /**
     * Convenience form for straight and turn pieces, which are never slopes.
     */
    public TrainTrackBlock(boolean turn, BlockBehaviour.Properties properties) {
        this(turn, false, properties);
    }

    public TrainTrackBlock(boolean turn, boolean slope, BlockBehaviour.Properties properties) {
        super(properties);
        this.turn = turn;
        this.slope = slope;
        // North is the default until placement sets the player's direction.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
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
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The track is laid along the direction the placing player looks.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The vanilla block model is skipped; the block entity renderer draws the piece.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrainTrackBlockEntity(pos, state);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return TRACK_SHAPE;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return TRACK_SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without registering FACING here, setting it in the constructor or on placement would
        // fail.
        builder.add(FACING);
    }
}
