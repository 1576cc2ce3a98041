package net.mcreator.hwarfare.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.hwarfare.entity.BulletEntity;
import net.mcreator.hwarfare.entity.GrenadeentityEntity;
import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Host;

import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Drives the Glock 17 through a joined player: equipping, the idle and sprint animations chosen
 * from the held stack's geckoAnim tag, firing and reloading. The player capability holds the state
 * the checks read: the magazine count Glock17 and the Reload, Reloadnow and Washoldingglock flags.
 * A shot spends one round, spawns a bullet and plays the gunshot. A click on an empty magazine
 * sets Reload, which a held Glock then turns into a refill to 17.
 */
class Glock17ItemTest {
	/**
	 * orElse(null) makes a missing capability fail at the first field read rather than here.
	 */
	private static HwarfareModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private static String anim(Player player) {
		return player.m_21205_().m_41784_().m_128461_("geckoAnim");
	}

	private static List<Entity> bullets(Level level) {
		return level.allEntities().stream().filter(e -> e instanceof BulletEntity).toList();
	}

	/**
	 * Sets the selected hotbar slot on both player copies, so both sides agree on the held item.
	 */
	private static void select(Host.Players p, int slot) {
		p.server().m_150109_().f_35977_ = slot;
		p.client().m_150109_().f_35977_ = slot;
	}

	/** A player at (0.5, 0, 0.5) looking along +x, holding the Glock for one tick: the equip has started. */
	private static Host.Players equip(Host host) {
		Host.Players p = host.join(0.5, 0, 0.5);
		p.server().m_146922_(-90);
		p.client().m_146922_(-90);
		p.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(HwarfareModItems.GLOCK_17.get()));
		host.tick();
		return p;
	}

	@Test
	void glockEquipsAnimatesAsItsTagSaysAndFiresBulletsThatHurtMobs() {
		Host host = Host.get();
		ServerLevel level = host.newWorld(-4, 12);
		// The target stands 4 blocks along +x from the player, in the line of fire.
		GrenadeentityEntity mob = new GrenadeentityEntity(HwarfareModEntities.GRENADEENTITY.get(), level);
		mob.m_6034_(4.5, 0, 0.5);
		level.m_7967_(mob);
		Host.Players p = equip(host);
		Player sp = p.server();
		HwarfareModVariables.PlayerVariables v = vars(sp);
		// the login's Reload refilled the magazine as soon as the Glock was held
		assertEquals(17, v.Glock17);
		assertFalse(v.Reload);
		assertTrue(v.Reloadnow);
		assertEquals("animationequip", anim(sp));
		assertTrue(v.Washoldingglock);
		// Reloadnow holds through 31 held ticks, counting the one in equip, and clears on the
		// 32nd. The tag keeps animationequip until then.
		host.tick(30);
		assertTrue(v.Reloadnow);
		assertEquals("animationequip", anim(sp));
		host.tick();
		assertFalse(v.Reloadnow);
		// The idle animation takes over one tick after Reloadnow clears.
		host.tick();
		assertEquals("animation", anim(sp));
		sp.m_6858_(true);
		host.tick();
		assertEquals("animationrun", anim(sp));
		ItemStack held = p.client().m_21205_();
		Glock17Item glock = (Glock17Item) held.m_41720_();
		// Drawing the held stack in first person runs the item's renderer. Afterwards, the
		// procedureController must be looping animationrun, the tag's value.
		glock.getRenderPropertiesInternal().getCustomRenderer().m_108829_(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), new MultiBufferSource() {
		}, 0, 0);
		AnimationController<?> controller = glock.getAnimatableInstanceCache().getManagerForId(GeoItem.getId(held)).getAnimationControllers().get("procedureController");
		assertEquals(RawAnimation.begin().thenLoop("animationrun"), controller.getCurrentRawAnimation());

		sp.m_6858_(false);
		host.useItem(p, InteractionHand.MAIN_HAND);
		assertEquals(16, v.Glock17);
		assertEquals(1, bullets(level).size());
		Entity bullet = bullets(level).get(0);
		// The bullet starts 0.1 below eye height and moves three times the look vector each tick.
		assertEquals(sp.m_146892_().m_82520_(0, -0.1, 0), bullet.m_20182_());
		assertEquals(0, bullet.m_20184_().m_82546_(sp.m_20252_(1).m_82490_(3)).m_82553_(), 1e-6);
		// The only sound recorded so far is one gunshot at the player's feet, with volume and
		// pitch 1.
		assertEquals(List.of(new Level.PlayedSound(0.5, 0, 0.5, HwarfareModSounds.GUNSHOT.get(), SoundSource.PLAYERS, 1, 1)), level.sounds);
		// The mob is 4 blocks ahead and the bullet moves 3 per tick, so it hits and is removed
		// within two ticks. It takes 5 health, with the bullet as the direct source and the player
		// as the attacker.
		host.tick(2);
		assertTrue(bullet.m_213877_());
		assertEquals(mob.m_21233_() - 5, mob.m_21223_());
		assertSame(bullet, mob.m_21225_().m_7640_());
		assertSame(sp, mob.m_21225_().m_7639_());

		// Emptying the hand clears Washoldingglock within one tick.
		sp.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		host.tick();
		assertFalse(v.Washoldingglock);
		host.tick(30);
	}

	@Test
	void rightClickFiresNothingDuringTheEquipAndAnEmptyGlockReloadsOnlyWhileHeld() {
		Host host = Host.get();
		ServerLevel level = host.newWorld(-4, 12);
		Host.Players p = equip(host);
		HwarfareModVariables.PlayerVariables v = vars(p.server());
		// A click during the equip fires nothing and spends no round.
		host.useItem(p, InteractionHand.MAIN_HAND);
		assertTrue(bullets(level).isEmpty());
		assertEquals(17, v.Glock17);
		host.tick(31);
		assertFalse(v.Reloadnow);
		// away and back: the second equip runs its full 32 ticks, no clear left from the first cuts it short
		select(p, 1);
		host.tick();
		select(p, 0);
		host.tick();
		assertTrue(v.Reloadnow);
		host.tick(30);
		assertTrue(v.Reloadnow);
		host.tick();
		assertFalse(v.Reloadnow);
		// Seventeen shots empty the magazine without setting Reload.
		for (int i = 0; i < 17; i++)
			host.useItem(p, InteractionHand.MAIN_HAND);
		assertEquals(17, bullets(level).size());
		assertEquals(0, v.Glock17);
		assertFalse(v.Reload);
		// The eighteenth click spawns no bullet and only sets Reload.
		host.useItem(p, InteractionHand.MAIN_HAND);
		assertEquals(17, bullets(level).size());
		assertTrue(v.Reload);
		// the Glock stays in slot 0 while slot 1 is in hand
		select(p, 1);
		// With slot 1 in hand there is no refill, so 0 and Reload remain.
		host.tick();
		assertEquals(0, v.Glock17);
		assertTrue(v.Reload);
		select(p, 0);
		// Back in hand, a single tick refills the magazine to 17 and clears Reload.
		host.tick();
		assertEquals(17, v.Glock17);
		assertFalse(v.Reload);
		select(p, 1);
		host.tick(50);
	}
}
