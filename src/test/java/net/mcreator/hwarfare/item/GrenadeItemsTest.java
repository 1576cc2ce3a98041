package net.mcreator.hwarfare.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.hwarfare.entity.BouncygrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.GrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.ImpactgrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.IncendiarygrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.NucleargrenadeprojectileEntity;
import net.mcreator.hwarfare.init.HwarfareModBlocks;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;

import org.junit.jupiter.api.Test;

/**
 * Throws each grenade from a joined player and checks the projectile and the explosion it causes.
 * throwGrenade sets the look on both player copies, throws one of two items, checks the start
 * position and velocity, and ticks until the projectile is removed, for at most 40 ticks. Four
 * grenades explode where they land, with their own power and fire flag. The nuclear grenade,
 * thrown straight down, explodes with radius 100 after a delay. It then sets the nukearea biome,
 * resends a 9 by 9 chunk square to every player, and converts ground and trees within 60 blocks on
 * x and z.
 */
class GrenadeItemsTest {
	/** Throws one of two held grenades with the given look, checks the throw, and flies the projectile until it hits. */
	private static ThrowableItemProjectile throwGrenade(Host host, Host.Players p, Item item, float yRot, float xRot) {
		// The look is set on both copies so that server and client agree on the throw direction.
		for (Entity e : List.of(p.server(), p.client())) {
			e.m_146922_(yRot);
			e.m_146926_(xRot);
		}
		// Two items, so a remaining count of 1 shows that the throw used exactly one.
		p.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
		host.useItem(p, InteractionHand.MAIN_HAND);
		assertEquals(1, p.server().m_21205_().m_41613_());
		// Exactly one projectile must be listed, so those from earlier throws, already removed,
		// must no longer appear.
		List<Entity> thrown = host.level.allEntities().stream().filter(e -> e instanceof ThrowableItemProjectile).toList();
		assertEquals(1, thrown.size());
		ThrowableItemProjectile g = (ThrowableItemProjectile) thrown.get(0);
		assertSame(item, g.m_7846_().m_41720_());
		assertEquals(p.server().m_146892_().m_82520_(0, -0.1, 0), g.m_20182_());
		// The projectile starts 0.1 below eye height and moves 1.5 times the look vector.
		Vec3 along = p.server().m_20252_(1).m_82490_(1.5);
		assertEquals(0, g.m_20184_().m_82546_(along).m_82553_(), 1e-6);
		// Stops as soon as the projectile is removed. The assertion after the loop fails if 40
		// ticks pass without a hit.
		for (int i = 0; i < 40 && !g.m_213877_(); i++)
			host.tick();
		assertTrue(g.m_213877_());
		return g;
	}

	@Test
	void grenadesFlyFromTheEyeAlongTheLookAndExplodeWhereTheyHit() {
		Host host = Host.get();
		host.newWorld(-4, 12);
		Host.Players p = host.join(0.5, 0, 0.5);
		// power is the expected explosion radius; fire says whether it sets fires.
		record Kind(Item item, Class<?> projectile, float power, boolean fire) {
		}
		for (Kind k : List.of(new Kind(HwarfareModItems.GRENADE.get(), GrenadeprojectileEntity.class, 3, false),
				new Kind(HwarfareModItems.BOUNCY_GRENADE.get(), BouncygrenadeprojectileEntity.class, 3, false),
				new Kind(HwarfareModItems.IMPACTGRENADE.get(), ImpactgrenadeprojectileEntity.class, 2, false),
				new Kind(HwarfareModItems.INCENDIARYGRENADE.get(), IncendiarygrenadeprojectileEntity.class, 3, true))) {
			// Explosions accumulate across the loop, so each grenade's explosion is found at the
			// old count.
			int before = host.level.explosions.size();
			ThrowableItemProjectile g = throwGrenade(host, p, k.item(), -90, 30);
			assertInstanceOf(k.projectile(), g);
			assertEquals(before + 1, host.level.explosions.size());
			Explosion boom = host.level.explosions.get(before);
			assertSame(g, boom.source);
			assertEquals(k.power(), boom.radius);
			assertEquals(k.fire(), boom.fire);
				// thrown toward +x and 30 degrees down: lands on the ground top a few blocks ahead
			assertEquals(0, boom.y, 1e-9);
			assertEquals(0.5, boom.z, 1e-6);
			assertTrue(boom.x > 1.5 && boom.x < 4, boom.toString());
		}
		// No explosion is recorded on the client level, only on the server one.
		assertTrue(host.clientLevel.explosions.isEmpty());
	}

	@Test
	void nuclearGrenadeNukesTheSquareAroundItsHitSixtyTicksLater() {
		Host host = Host.get();
		// Four ground layers from y -4 up to y -1, so y 0 is the first air block.
		ServerLevel level = host.newWorld(-4, 12, Blocks.f_152550_, Blocks.f_50069_, Blocks.f_50493_, Blocks.f_49992_);
		Host.Players far = host.join(-40.5, 0, 30.5), p = host.join(0.5, 0, 0.5);
		// One log in the middle, one on the corner of the converted square at x -60 and z 60, and
		// one just outside at x 61.
		BlockPos log = new BlockPos(3, 0, 0), edgeLog = new BlockPos(-60, 0, 60), outLog = new BlockPos(61, 0, 0), leaves = new BlockPos(-5, 4, 2);
		for (BlockPos pos : List.of(log, edgeLog, outLog))
			level.m_7731_(pos, Blocks.f_49999_.m_49966_(), 3);
		level.m_7731_(log.m_7494_(), Blocks.f_50050_.m_49966_(), 3);
		level.m_7731_(leaves, Blocks.f_220838_.m_49966_(), 3);
		assertInstanceOf(NucleargrenadeprojectileEntity.class, throwGrenade(host, p, HwarfareModItems.NUCLEARGRENADE.get(), 0, 90));
		// The projectile was seen removed in the last ticked step; nothing explodes in the next 58
		// ticks, and the explosion comes on the 59th.
		host.tick(58);
		assertTrue(level.explosions.isEmpty());
		host.tick();
		assertEquals(1, level.explosions.size());
		Explosion boom = level.explosions.get(0);
		// The explosion has no source entity. It is centred where the grenade landed, and the
		// explosion sound is played half a block higher.
		assertNull(boom.source);
		assertEquals(100, boom.radius);
		assertEquals(0, boom.center().m_82554_(new Vec3(0.5, 0, 0.5)), 1e-6);
		assertEquals(List.of(new Level.PlayedSound(0.5, 0.5, 0.5, HwarfareModSounds.EXPLOSION.get(), SoundSource.NEUTRAL, 1, 1)), level.sounds);

		ResourceLocation nukearea = new ResourceLocation("hwarfare", "nukearea");
		// Biomes change in whole 4-block cells. Cells reaching -60 and 63 are inside, so x 64 and
		// z -61, which fall in the next cells, stay outside.
		for (BlockPos pos : List.of(new BlockPos(60, -4, -60), new BlockPos(-60, 7, 63), new BlockPos(0, 0, 0)))
			assertTrue(level.m_204166_(pos).m_203373_(nukearea), pos.toString());
		for (BlockPos pos : List.of(new BlockPos(64, 0, 0), new BlockPos(0, 0, -61)))
			assertFalse(level.m_204166_(pos).m_203373_(nukearea), pos.toString());
		// Chunks -4 through 4 on both axes: 81 chunks.
		Set<List<Integer>> square = new HashSet<>();
		for (int cx = -4; cx <= 4; cx++)
			for (int cz = -4; cz <= 4; cz++)
				square.add(List.of(cx, cz));
		for (Host.Players player : List.of(far, p)) {
			Set<List<Integer>> forgot = new HashSet<>(), resent = new HashSet<>();
			// Collected into sets, so only which chunks were forgotten and resent is checked, not
			// the order. The far player must get them too.
			player.server().f_8906_.sent.forEach(packet -> {
				if (packet instanceof ClientboundForgetLevelChunkPacket f)
					forgot.add(List.of(f.m_132149_(), f.m_132154_()));
				else if (packet instanceof ClientboundLevelChunkWithLightPacket c)
					resent.add(List.of(c.m_195717_(), c.m_195718_()));
			});
			assertEquals(square, forgot);
			assertEquals(square, resent);
		}

		// Inside x and z from -60 to 60, deepslate, stone and both upper layers become the nuke
		// blocks, and the blocks at 61 keep their original type. Logs change, leaves are cleared,
		// and the log at x 61 stays.
		assertBlocks(level, HwarfareModBlocks.NUKEDEEPSLATE.get(), new BlockPos(60, -4, -60), new BlockPos(-60, -4, 60));
		assertBlocks(level, HwarfareModBlocks.NUKESTONE.get(), new BlockPos(60, -3, 60), new BlockPos(0, -3, 0));
		assertBlocks(level, HwarfareModBlocks.NUKEDIRT.get(), new BlockPos(-60, -2, -60), new BlockPos(60, -1, 60));
		assertBlocks(level, Blocks.f_152550_, new BlockPos(61, -4, 0), new BlockPos(0, -4, -61));
		assertBlocks(level, Blocks.f_49992_, new BlockPos(-61, -1, 0), new BlockPos(0, -1, 61));
		assertBlocks(level, Blocks.f_50083_, log, edgeLog);
		assertBlocks(level, Blocks.f_50016_, log.m_7494_(), leaves);
		assertBlocks(level, Blocks.f_49999_, outLog);
	}

	private static void assertBlocks(Level level, Block block, BlockPos... positions) {
		for (BlockPos pos : positions)
			assertSame(block, level.m_8055_(pos).m_60734_(), pos.toString());
	}
}
