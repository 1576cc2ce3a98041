package net.mcreator.hwarfare.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hwarfare.client.gui.GuifatmanScreen;
import net.mcreator.hwarfare.client.gui.GuiiScreen;
import net.mcreator.hwarfare.client.gui.GuilittleboyScreen;
import net.mcreator.hwarfare.init.HwarfareModBlocks;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.level.DistanceManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Runs the Fat Man, Little Boy and Tsar Bomb blocks through a whole detonation. An empty-hand
 * click opens the bomb's menu, the core goes into slot 0, and a click with the detonator starts
 * it. detonate then steps the server through a timeline counted from that click: the nuke sound at
 * 10, the flash and ear ringing at 249, the explosion at 250, the flash ending, then the biome
 * change, a chunk resend, one chunk ticket and the row-by-row conversion of ground and trees.
 * Other tests check a coreless detonator, the white overlay and what a login resets.
 */
class NukeProceduresTest {
	// the bomb: x a multiple of 4 so the last biome cell of each radius ends at bx + radius or past it
	private static final int BX = 20, BZ = -12;
	private static final BlockPos BOMB = new BlockPos(BX, 0, BZ);
	/**
	 * JUnit makes a new instance for each test, so p, other and t start fresh each time; world
	 * sets them before any helper uses them.
	 */
	private final Host host = Host.get();
	private Host.Players p, other;
	/**
	 * t is the server tick reached since the detonator click, kept by to.
	 */
	private int t;

	private static HwarfareModVariables.PlayerVariables vars(Entity e) {
		return e.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Deepslate, stone and dirt under air; one player far off, then the one who clicks, next to the bomb. */
	private ServerLevel world(Block bomb) {
		ServerLevel level = host.newWorld(-3, 9, Blocks.f_152550_, Blocks.f_50069_, Blocks.f_50493_);
		level.m_7731_(BOMB, bomb.m_49966_(), 3);
		other = host.join(BX + 0.5, 0, BZ - 40.5);
		p = host.join(BX + 0.5, 0, BZ + 2.5);
		// One tick lets both joins settle, then t restarts at 0, so later ticks count from the
		// clicks.
		host.tick();
		t = 0;
		return level;
	}

	private void hold(Item item) {
		// The client gets a copy, so the two sides never share one stack.
		ItemStack s = item == null ? ItemStack.f_41583_ : new ItemStack(item);
		p.server().m_21008_(InteractionHand.MAIN_HAND, s);
		p.client().m_21008_(InteractionHand.MAIN_HAND, s.m_41777_());
	}

	private void click() {
		host.useItemOn(p, InteractionHand.MAIN_HAND, BOMB, Direction.UP);
	}

	/** Ticks until the given server tick counted from the detonator click. */
	private void to(int tick) {
		// Ticks only the difference from the last call. For example, to(9) then to(10) ticks once.
		host.tick(tick - t);
		t = tick;
	}

	private List<Vec3> sounds(RegistryObject<SoundEvent> sound) {
		return host.level.sounds.stream().filter(s -> s.sound() == sound.get()).map(s -> new Vec3(s.x(), s.y(), s.z())).toList();
	}

	private Block at(int dx, int y) {
		return host.level.m_8055_(new BlockPos(BX + dx, y, BZ)).m_60734_();
	}

	private List<Block> column(int dx) {
		return List.of(at(dx, -3), at(dx, -2), at(dx, -1));
	}

	/**
	 * Reads the biome's registry key at y 0, dx blocks along x from the bomb.
	 */
	private String biome(int dx) {
		return host.level.m_204166_(new BlockPos(BX + dx, 0, BZ)).m_203543_().orElseThrow().m_135782_().toString();
	}

	/** The menu opens on an empty-hand click, the core goes into its slot 0, then the detonator click runs the bomb's timeline. */
	private void detonate(Block bomb, Item core, Class<? extends Screen> screenType, float power, int crater, int whiteOff, int after, int biome, int ground, int trees) {
		ServerLevel level = world(bomb);
		// a tree beyond the ground radius: the log burns, the leaves above it go; one more log just outside
		for (int[] b : new int[][] { { trees, 0 }, { trees, 1 }, { trees + 1, 0 } })
			level.m_7731_(new BlockPos(BX + b[0], b[1], BZ), (b[1] == 0 ? Blocks.f_49999_ : Blocks.f_50050_).m_49966_(), 3);
		hold(null);
		click();
		Minecraft mc = Minecraft.m_91087_();
		// The menu opens on the client, and its slot 0 must be backed by the same item handler as
		// the client bomb block entity.
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) assertInstanceOf(screenType, mc.f_91080_);
		assertSame(host.clientLevel.m_7702_(BOMB).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null), ((SlotItemHandler) screen.m_6262_().m_38853_(0)).getItemHandler());
		// The core is put straight into the server container's slot 0, as a player moving it there
		// would do.
		p.server().f_36096_.m_38853_(0).m_5852_(new ItemStack(core));
		// Escape closes the screen, so the detonator click below is not taken by it.
		screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(mc.f_91080_);
		hold(HwarfareModItems.DETONATOR.get());
		click();
		// arming took the core: a second click queues no second detonation
		click();

		Vec3 centre = Vec3.m_82512_(BOMB);
		// The nuke sound plays once, at the block centre, on tick 10 and not before.
		to(9);
		assertEquals(List.of(), sounds(HwarfareModSounds.NUKE));
		to(10);
		assertEquals(List.of(centre), sounds(HwarfareModSounds.NUKE));
		to(248);
		assertFalse(vars(p.client()).White);
		// The flash and the ear ringing start on tick 249, only for the player 2 blocks away and
		// not the one 40 blocks off.
		to(249);
		assertTrue(vars(p.server()).White && vars(p.client()).White);
		assertFalse(vars(other.server()).White);
		assertEquals(List.of(centre), sounds(HwarfareModSounds.EARRINGING));
		assertEquals(List.of(), level.explosions);
		to(250);
		assertEquals(1, level.explosions.size());
		assertEquals(new Vec3(BX, 0, BZ), level.explosions.get(0).center());
		assertEquals(power, level.explosions.get(0).radius);
		// the crater is carved a layer a tick from the bottom up, not all in the blast's tick
		assertSame(bomb, at(0, 0));
		// The flash stays on through whiteOff - 1 and is off on both sides at whiteOff.
		to(whiteOff - 1);
		assertTrue(vars(p.client()).White);
		to(whiteOff);
		assertFalse(vars(p.server()).White || vars(p.client()).White);
		// The biome is still plains the tick before after. At after it is nukearea at both ends of
		// the radius and plains one cell beyond.
		to(after - 1);
		assertEquals("minecraft:plains", biome(0));
		to(after);
		assertEquals("hwarfare:nukearea", biome(biome));
		assertEquals("hwarfare:nukearea", biome(-biome));
		assertEquals("minecraft:plains", biome(biome + 4));
		// r is one more than the number of whole chunks in the biome radius. For Fat Man: 300 >> 4
		// = 18, so r = 19, the centre chunk is (1, -1), and the square runs x from -18 to 20 and z
		// from -20 to 18.
		int r = (biome >> 4) + 1, cx = BX >> 4, cz = BZ >> 4;
		List<List<Integer>> square = new ArrayList<>();
		for (int x = cx - r; x <= cx + r; x++)
			for (int z = cz - r; z <= cz + r; z++)
				square.add(List.of(x, z));
		for (Host.Players pl : List.of(p, other)) {
			List<List<Integer>> forgot = new ArrayList<>(), resent = new ArrayList<>();
			// Lists, not sets, so every player must get the forgets and resends once each, x-major
			// in ascending order, as the square was built.
			for (Packet<?> s : pl.server().f_8906_.sent)
				if (s instanceof ClientboundForgetLevelChunkPacket f)
					forgot.add(List.of(f.m_132149_(), f.m_132154_()));
				else if (s instanceof ClientboundLevelChunkWithLightPacket c)
					resent.add(List.of(c.m_195717_(), c.m_195718_()));
			assertEquals(square, forgot);
			assertEquals(square, resent);
		}
		ChunkPos centreChunk = new ChunkPos(cx, cz);
		// The chunk source must hold exactly one ticket, on the centre chunk with level r.
		assertEquals(List.of(new DistanceManager.Ticket(TicketType.f_9449_, centreChunk, r, centreChunk)), level.m_7726_().f_8325_.m_143145_().tickets);
		// the ground and tree passes go a row of columns a tick, from -x to +x
		List<Block> nuked = List.of(HwarfareModBlocks.NUKEDEEPSLATE.get(), HwarfareModBlocks.NUKESTONE.get(), HwarfareModBlocks.NUKEDIRT.get());
		List<Block> untouched = List.of(Blocks.f_152550_, Blocks.f_50069_, Blocks.f_50493_);
		// The first row, x = -ground, is converted one tick after the biome change, while the far
		// row is still untouched.
		to(after + 1);
		assertEquals(nuked, column(-ground));
		assertEquals(untouched, column(ground));
		// With one row per tick starting at -R on tick after + 1, row +R is reached on tick after
		// + 1 + 2R. By then, the tree pass, whose last row here is x = trees, has reached it, and
		// the narrower ground pass finished earlier.
		to(after + 1 + 2 * trees);
		assertEquals(nuked, column(ground));
		assertEquals(untouched, column(ground + 1));
		assertSame(Blocks.f_50016_, at(0, 0));
		// At y -1, the crater reaches crater - 1 blocks out; the next block is converted ground.
		assertSame(Blocks.f_50016_, at(crater - 1, -1));
		assertSame(HwarfareModBlocks.NUKEDIRT.get(), at(crater, -1));
		assertEquals(List.of(Blocks.f_50083_, Blocks.f_50016_, Blocks.f_49999_), List.of(at(trees, 0), at(trees, 1), at(trees + 1, 0)));
	}

	@Test
	void fatManOpensItsMenuAndDetonatesWithItsCore() {
		// Arguments: power, crater reach, flash end, biome tick, biome radius, ground radius and
		// tree radius.
		detonate(HwarfareModBlocks.FATMAN.get(), HwarfareModItems.FATMANCORE.get(), GuifatmanScreen.class, 100, 99, 299, 300, 300, 175, 300);
	}

	@Test
	void littleBoyOpensItsMenuAndDetonatesWithItsCore() {
		detonate(HwarfareModBlocks.LITTLEBOY.get(), HwarfareModItems.LITTLEBOYCORE.get(), GuilittleboyScreen.class, 80, 59, 284, 285, 200, 125, 200);
	}

	@Test
	void tsarBombOpensItsMenuAndDetonatesWithItsCore() {
		detonate(HwarfareModBlocks.TSARBOMBBLOCK.get(), HwarfareModItems.TASARBOMBCORE.get(), GuiiScreen.class, 90, 149, 289, 290, 375, 290, 375);
	}

	@Test
	void theDetonatorWithoutACoreQueuesNothing() {
		// Without a core, the detonator click starts nothing. After 300 ticks, beyond every step
		// of a Fat Man timeline, there is no sound, explosion, crater, ground change or flash.
		ServerLevel level = world(HwarfareModBlocks.FATMAN.get());
		hold(HwarfareModItems.DETONATOR.get());
		click();
		host.tick(300);
		assertEquals(List.of(), level.sounds);
		assertEquals(List.of(), level.explosions);
		assertSame(HwarfareModBlocks.FATMAN.get(), at(0, 0));
		assertEquals(List.of(Blocks.f_152550_, Blocks.f_50069_, Blocks.f_50493_), column(1));
		assertFalse(vars(p.client()).White);
	}

	@Test
	void theFlashOverlayPaintsTheScreenWhiteWhileWhiteIsSet() {
		host.newWorld(-3, 9);
		p = host.join(0.5, 0, 0.5);
		Window w = Minecraft.m_91087_().m_91268_();
		// White is set on the server and synced before each frame. When set, the frame has a
		// single fill covering the whole window; when clear, it has none.
		for (boolean white : new boolean[] { true, false }) {
			vars(p.server()).White = white;
			vars(p.server()).syncPlayerVariables(p.server());
			List<GuiGraphics.Draw> fills = host.renderFrame(0).draws.stream().filter(d -> d.kind().equals("fill")).toList();
			assertEquals(white ? List.of(new GuiGraphics.Draw("fill", 0, 0, w.m_85445_(), w.m_85446_(), -1, null)) : List.of(), fills);
		}
	}

	@Test
	void aLoginResetsThePlayersFlagsAndTheFireAnimationForEveryone() {
		ServerLevel level = host.newWorld(-3, 9);
		host.join(0.5, 0, 0.5);
		// The map flag is set and synced first, so the reset below must come from the second
		// player's login.
		HwarfareModVariables.MapVariables.get(level).Fireanimation = true;
		HwarfareModVariables.MapVariables.get(level).syncData(level);
		assertTrue(HwarfareModVariables.MapVariables.get(host.clientLevel).Fireanimation);
		p = host.join(4.5, 0, 0.5);
		// A login leaves the new player with Reloadnow false, Reload true and White false, on both
		// the server and client copies.
		for (Entity e : List.of(p.server(), p.client()))
			assertEquals(List.of(false, true, false), List.of(vars(e).Reloadnow, vars(e).Reload, vars(e).White));
		assertFalse(HwarfareModVariables.MapVariables.get(level).Fireanimation);
		assertFalse(HwarfareModVariables.MapVariables.get(host.clientLevel).Fireanimation);
	}
}
