/*
 * Declares an IronBarsBlock subclass whose only code is a constructor handing a chained properties
 * builder to the parent.
 */
package net.mcreator.hwarfare.block;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChainlinkfenceBlock extends IronBarsBlock {
	public ChainlinkfenceBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 20f).m_60999_()

				.m_60955_().m_60924_((bs, br, bp) -> {
					// This predicate answers false for any state, getter and position.
					return false;
				}));
	}
}
