/*
 * Declares a SlabBlock subclass configured only in its constructor, with the same properties chain
 * as the brick blocks here.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ConcretebricksslabBlock extends SlabBlock {
	public ConcretebricksslabBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 20f).m_60999_());
	}
}
