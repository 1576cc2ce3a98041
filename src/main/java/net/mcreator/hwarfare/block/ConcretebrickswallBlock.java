/*
 * Declares a WallBlock subclass configured only in its constructor; its chain matches the brick
 * blocks but ends with one extra call, m_280606_.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ConcretebrickswallBlock extends WallBlock {
	public ConcretebrickswallBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 20f).m_60999_()
				.m_280606_());
	}
}
