package net.mcreator.hwarfare.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashSet;
import java.util.Set;

import net.mcreator.hwarfare.init.HwarfareModBlocks;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.Host;

import org.junit.jupiter.api.Test;

/**
 * Places every block item of the mod by a right click on the ground and requires that each one
 * sets its block and uses up one of two items. The set of placed blocks must equal the mod's block
 * registry. The launch pad, placed by a player facing west, must face east, rotate and mirror as a
 * horizontal facing, and have outlines that are quarter turns of its north outline. The test also
 * checks a light value of 15 for both brick blocks and the vanilla block classes that the stairs,
 * slabs, walls and fence extend.
 */
class HwarfareBlocksTest {
	/** The outline's boxes turned a quarter clockwise seen from above (north to east) around the block's centre. */
	private static Set<AABB> turned(BlockState state) {
		Set<AABB> out = new HashSet<>();
		// The outline is read with no level, so it may depend only on the block state.
		for (AABB b : state.m_60808_(null, BlockPos.f_121853_).m_83299_())
			out.add(new AABB(1 - b.f_82293_, b.f_82289_, b.f_82288_, 1 - b.f_82290_, b.f_82292_, b.f_82291_));
		return out;
	}

	@Test
	void everyBlockItemPlacesItsBlockAndTheLaunchPadFacesThePlacer() {
		Host host = Host.get();
		ServerLevel level = host.newWorld(-4, 12);
		Host.Players p = host.join(0.5, 0, 0.5);
		// looking west
		p.server().m_146922_(90);
		p.client().m_146922_(90);
		Set<Block> placed = new HashSet<>();
		BlockPos padPos = null;
		int x = 0;
		for (var entry : HwarfareModItems.REGISTRY.getEntries())
			if (entry.get() instanceof BlockItem item) {
				// x is raised before use, so the spots run along +x at 4, 8, 12 and so on. They
				// sit 4 blocks apart, so no placement touches another, and each clicked block is
				// at y -1 with the new block at y 0.
				BlockPos on = new BlockPos(x += 4, -1, 4);
				// Two items, so a remaining count of 1 shows that exactly one was used and the
				// stack did not turn empty.
				p.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
				host.useItemOn(p, InteractionHand.MAIN_HAND, on, Direction.UP);
				assertSame(item.m_40614_(), level.m_8055_(on.m_7494_()).m_60734_(), entry.getId().toString());
				assertEquals(1, p.server().m_21205_().m_41613_(), entry.getId().toString());
				placed.add(item.m_40614_());
				if (item.m_40614_() instanceof LuanchpadBlock)
					padPos = on.m_7494_();
			}
		Set<Block> all = new HashSet<>();
		HwarfareModBlocks.REGISTRY.getEntries().forEach(b -> all.add(b.get()));
		// Set equality: every registered block needs an item that places it, and no block item may
		// place a block outside the registry.
		assertEquals(all, placed);

		BlockState pad = level.m_8055_(padPos);
		// Placed by a player looking west, the pad faces east, back toward the placer.
		assertSame(Direction.EAST, pad.m_61143_(LuanchpadBlock.FACING));
		// A clockwise quarter turn takes east to south, and a front-back mirror flips east to
		// west. A left-right mirror only swaps north and south, so east stays east.
		assertSame(Direction.SOUTH, pad.m_60717_(Rotation.CLOCKWISE_90).m_61143_(LuanchpadBlock.FACING));
		assertSame(Direction.WEST, pad.m_60715_(Mirror.FRONT_BACK).m_61143_(LuanchpadBlock.FACING));
		assertSame(Direction.EAST, pad.m_60715_(Mirror.LEFT_RIGHT).m_61143_(LuanchpadBlock.FACING));
		// each facing's outline is the north one turned toward it
		BlockState facing = pad.m_61124_(LuanchpadBlock.FACING, Direction.NORTH);
		// Starts at north and steps east, south, west and back to north. Each step expects the
		// previous facing's boxes turned a quarter, so the last step also checks that west turns
		// into north. Sets are compared, so the order of boxes does not matter.
		for (Direction next : new Direction[] { Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.NORTH }) {
			Set<AABB> expected = turned(facing);
			facing = facing.m_61124_(LuanchpadBlock.FACING, next);
			assertEquals(expected, new HashSet<>(facing.m_60808_(null, BlockPos.f_121853_).m_83299_()), next.toString());
		}

		for (var b : new Block[] { HwarfareModBlocks.CONCRETEBRICKS.get(), HwarfareModBlocks.LIGHTBRICKS.get() })
			assertEquals(15, b.m_49966_().m_60739_(level, BlockPos.f_121853_));
		assertInstanceOf(StairBlock.class, HwarfareModBlocks.CONCRETEBRICKSSTAIRS.get());
		assertInstanceOf(StairBlock.class, HwarfareModBlocks.LIGHTBRICKSSTAIRS.get());
		assertInstanceOf(SlabBlock.class, HwarfareModBlocks.CONCRETEBRICKSSLAB.get());
		assertInstanceOf(SlabBlock.class, HwarfareModBlocks.LIGHTBRICKSLAB.get());
		assertInstanceOf(WallBlock.class, HwarfareModBlocks.CONCRETEBRICKSWALL.get());
		assertInstanceOf(WallBlock.class, HwarfareModBlocks.LIGHTBRICKSWALL.get());
		assertInstanceOf(IronBarsBlock.class, HwarfareModBlocks.CHAINLINKFENCE.get());
	}
}
