/*
 * Block that creates a new IncendiarybombBlockEntity at each placed position and, unlike the
 * Fatman, Littleboy and Tsarbombblock blocks, adds no right-click handling.
 */
package net.mcreator.hwarfare.block;

import net.mcreator.hwarfare.block.entity.IncendiarybombBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class IncendiarybombBlock extends Block implements EntityBlock {
	public IncendiarybombBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Called once per placed block, so each position owns its own block entity and its own
		// one-slot inventory.
		return new IncendiarybombBlockEntity(pos, state);
	}
}
