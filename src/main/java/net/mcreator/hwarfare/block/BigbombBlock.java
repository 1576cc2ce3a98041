/*
 * Placeable block whose every placed instance gets a BigbombTileEntity, with its normal block
 * model turned off so that drawing is left to the block entity side.
 */
package net.mcreator.hwarfare.block;

import net.mcreator.hwarfare.block.entity.BigbombTileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BigbombBlock extends Block implements EntityBlock {
	public BigbombBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// ENTITYBLOCK_ANIMATED keeps the block model from being drawn, so only the animated
		// rendering shows.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BigbombTileEntity(pos, state);
	}
}
