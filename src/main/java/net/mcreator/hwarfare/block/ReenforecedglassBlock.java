/*
 * Plain block with no behavior of its own, built from a property chain with values 5 and 1200 that
 * ends with m_60955_.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ReenforecedglassBlock extends Block {
	public ReenforecedglassBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60913_(5f, 1200f).m_60955_());
	}
}
