/*
 * Declares a StairBlock subclass whose constructor supplies a base state lazily plus a properties
 * chain; both overrides return constants.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ConcretebricksstairsBlock extends StairBlock {
	public ConcretebricksstairsBlock() {
		// The supplier defers reading from Blocks until StairBlock calls it.
		super(() -> Blocks.f_50016_.m_49966_(),
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 20f).m_60999_());
	}

	@Override
	public float m_7325_() {
		return 20f;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		// False for every state passed in.
		return false;
	}
}
