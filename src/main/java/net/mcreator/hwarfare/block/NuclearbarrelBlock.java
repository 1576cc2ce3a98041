/*
 * Plain block with no block entity or behavior of its own, built only from a property chain with
 * values 2 and 6.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NuclearbarrelBlock extends Block {
	public NuclearbarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(2f, 6f));
	}
}
