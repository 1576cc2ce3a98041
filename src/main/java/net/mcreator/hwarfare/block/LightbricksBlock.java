/*
 * Declares a plain Block whose constructor sets properties through a builder chain and which
 * overrides one state query to return a constant.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LightbricksBlock extends Block {
	public LightbricksBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 20f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState bs, BlockGetter br, BlockPos bp) {
		// Fixed at 15 whatever the state, getter or position.
		return 15;
	}
}
