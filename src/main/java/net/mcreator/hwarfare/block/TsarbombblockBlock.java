/*
 * Block that stores a TsarbombblockBlockEntity at each placement and, on right-click, passes the
 * clicked coordinates and the player to TsarbombblockonrightclickProcedure.
 */
package net.mcreator.hwarfare.block;

import net.mcreator.hwarfare.block.entity.TsarbombblockBlockEntity;
import net.mcreator.hwarfare.procedures.TsarbombblockonrightclickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TsarbombblockBlock extends Block implements EntityBlock {
	public TsarbombblockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is dropped; only the call itself counts.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets plain int coordinates taken from pos, together with the world and the
		// player who clicked.
		TsarbombblockonrightclickProcedure.execute(world, x, y, z, entity);
		// SUCCESS is returned whatever the procedure did, so the click is always reported as
		// handled.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TsarbombblockBlockEntity(pos, state);
	}
}
