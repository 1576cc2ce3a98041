/*
 * Defines a block with a FACING state that is registered, defaulted, set on placement and carried
 * through rotation and mirroring. The outline query reads FACING to choose its box set, and a
 * right-click passes world, coordinates and player to LuanchpadOnBlockRightClickedProcedure.
 */
package net.mcreator.hwarfare.block;

import net.mcreator.hwarfare.procedures.LuanchpadOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LuanchpadBlock extends Block {
	/**
	 * Taken from HorizontalDirectionalBlock, so only horizontal values occur; the shape switch
	 * depends on that.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public LuanchpadBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 30f).m_60999_()

				.m_60955_().m_60924_((bs, br, bp) -> {
					return false;
				}));
		// Works only because m_7926_ has already added FACING during the parent constructor.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState bs, BlockGetter br, BlockPos bp) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Unlike the outline below, this ignores FACING.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Every case unites the same corner posts and the slab from height 3 to 5 across -16 to
		// 32, so the shape spans neighbouring positions; only two upper boxes move.
		return switch (state.m_61143_(FACING)) {
		// NORTH puts the upper pair at low x and low z, for example x -12 to 2, z -16 to -10.
		case NORTH -> Shapes.m_83124_(m_49796_(-16, 0, -16, -13, 3, -13), m_49796_(-16, 0, 29, -13, 3, 32),
				m_49796_(29, 0, -16, 32, 3, -13), m_49796_(-16, 3, -16, 32, 5, 32), m_49796_(-12, 5, -16, 2, 14, -10),
				m_49796_(-12, 12, -15, 2, 14, -9), m_49796_(29, 0, 29, 32, 3, 32));
		// EAST moves the pair to the high-x edge.
		case EAST -> Shapes.m_83124_(m_49796_(29, 0, -16, 32, 3, -13), m_49796_(-16, 0, -16, -13, 3, -13),
				m_49796_(29, 0, 29, 32, 3, 32), m_49796_(-16, 3, -16, 32, 5, 32), m_49796_(26, 5, -12, 32, 14, 2),
				m_49796_(25, 12, -12, 31, 14, 2), m_49796_(-16, 0, 29, -13, 3, 32));
		case WEST -> Shapes.m_83124_(m_49796_(-16, 0, 29, -13, 3, 32), m_49796_(29, 0, 29, 32, 3, 32),
				m_49796_(-16, 0, -16, -13, 3, -13), m_49796_(-16, 3, -16, 32, 5, 32), m_49796_(-16, 5, 14, -10, 14, 28),
				m_49796_(-15, 12, 14, -9, 14, 28), m_49796_(29, 0, -16, 32, 3, -13));
		// Serves SOUTH, the only horizontal value left, with the pair on the high-z edge.
		default -> Shapes.m_83124_(m_49796_(29, 0, 29, 32, 3, 32), m_49796_(29, 0, -16, 32, 3, -13),
				m_49796_(-16, 0, 29, -13, 3, 32), m_49796_(-16, 3, -16, 32, 5, 32), m_49796_(14, 5, 26, 28, 14, 32),
				m_49796_(14, 12, 25, 28, 14, 31), m_49796_(-16, 0, -16, -13, 3, -13));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Parent properties first, then FACING; without it no state has FACING.
		super.m_7926_(builder);
		builder.m_61104_(new Property[] { FACING });
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// The context direction goes through m_122424_ before being stored.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes, so the upper boxes follow rotation.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity,
			InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Hand and hit reach only the parent call, whose result is dropped; SUCCESS follows
		// whatever the procedure does.
		LuanchpadOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}
}
