/*
 * Drives the missile, artillery and airstrike features end to end through a test host. Each test
 * builds a new world and joins one player, then places blocks, spawns entities from eggs, types
 * into the screens that open and advances ticks. The helpers share the player field p and read
 * back what the host recorded: action-bar messages sent to the player, and sounds, explosions and
 * particles in the level. This lets the assertions check exact tick timings and positions. Order
 * matters: a screen must be open before typeAndClick reads its menu's guistate, and countdown
 * expects to be called right after the message before its first line.
 */
package net.mcreator.hwarfare.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import net.mcreator.hwarfare.block.LuanchpadBlock;
import net.mcreator.hwarfare.client.gui.Gui2Screen;
import net.mcreator.hwarfare.client.gui.GuiScreen;
import net.mcreator.hwarfare.client.gui.GuiiiScreen;
import net.mcreator.hwarfare.client.particle.SmokeParticle;
import net.mcreator.hwarfare.entity.Artilary2Entity;
import net.mcreator.hwarfare.entity.MissleEntity;
import net.mcreator.hwarfare.init.HwarfareModBlocks;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModKeyMappings;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.mcreator.hwarfare.world.inventory.Gui2Menu;
import net.mcreator.hwarfare.world.inventory.GuiMenu;
import net.mcreator.hwarfare.world.inventory.GuiiiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.RawAnimation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StrikeProceduresTest {
	private final Host host = Host.get();
	private Host.Players p;

	@BeforeEach
	void join() {
		// Every test starts from its own new world and player, so the recorded sounds, explosions
		// and sent packets it inspects hold only that test's events.
		host.newWorld(-4, 12);
		// The player stands at a block centre, which is why the sound positions asserted below
		// fall on .5 coordinates.
		p = host.join(0.5, 0, 0.5);
	}

	private void hold(Item item) {
		// The held stack is set on both the server and client copies of the player, so either side
		// sees the same item; a null item gives the empty stack.
		p.server().m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item));
		p.client().m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item));
	}

	private <T extends Entity> T spawn(Item egg, Class<T> type, int x, int z) {
		hold(egg);
		// The egg is used on the top face of the block at y -1 under (x, z), and one tick lets the
		// new entity appear in the level before it is looked up.
		host.useItemOn(p, InteractionHand.MAIN_HAND, new BlockPos(x, -1, z), Direction.UP);
		host.tick();
		// Returns the first entity of the requested type found in the level, and fails the test
		// through orElseThrow if none was spawned.
		return type.cast(host.level.allEntities().stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	/** Types each text into its box of the open screen, as a player does, then clicks the button. */
	private void typeAndClick(HashMap<String, Object> guistate, String button, String... boxAndText) {
		// Works on whatever client screen is open, so the caller must open it first, as launch and
		// fire do.
		Screen screen = Minecraft.m_91087_().f_91080_;
		// boxAndText alternates box name and text, so an odd count makes boxAndText[i + 1] run
		// past the end of the array.
		for (int i = 0; i < boxAndText.length; i += 2) {
			// Each box is looked up under the key "text:" plus its name and focused before its
			// characters are sent one by one.
			screen.m_7522_((EditBox) guistate.get("text:" + boxAndText[i]));
			for (char c : boxAndText[i + 1].toCharArray())
				screen.m_5534_(c, 0);
		}
		Button b = (Button) guistate.get("button:" + button);
		// Clicks 2 pixels inside the button's top-left corner with mouse button 0.
		screen.m_6375_(b.m_252754_() + 2, b.m_252907_() + 2, 0);
	}

	private void launch(BlockPos pad, String x, String y, String z) {
		// Using the pad's top face opens its Gui2Screen, which is asserted before the three
		// coordinates are typed and the launch button is clicked.
		host.useItemOn(p, InteractionHand.MAIN_HAND, pad, Direction.UP);
		assertInstanceOf(Gui2Screen.class, Minecraft.m_91087_().f_91080_);
		typeAndClick(Gui2Menu.guistate, "button_luanch_missle", "xcoord", x, "ycoord", y, "zcoord", z);
	}

	private void fire(Artilary2Entity art, String x, String y, String z) {
		// Interacting with the artillery opens GuiiiScreen, whose boxes X2, Y2 and Z2 take the
		// target.
		host.interact(p, art, InteractionHand.MAIN_HAND);
		assertInstanceOf(GuiiiScreen.class, Minecraft.m_91087_().f_91080_);
		typeAndClick(GuiiiMenu.guistate, "button_fire", "X2", x, "Y2", y, "Z2", z);
	}

	private List<String> bar() {
		// Keeps only system chat packets flagged as overlay, i.e. action-bar text, in the order
		// they were sent.
		return p.server().f_8906_.sent.stream().filter(s -> s instanceof ClientboundSystemChatPacket c && c.overlay()).map(s -> ((ClientboundSystemChatPacket) s).content().getString()).toList();
	}

	private String last() {
		List<String> bar = bar();
		// Gives null when no action-bar message has been sent yet.
		return bar.isEmpty() ? null : bar.get(bar.size() - 1);
	}

	/** Each line comes exactly 20 ticks after the one before. */
	private void countdown(String... lines) {
		for (String line : lines) {
			// After 19 ticks the line must not have appeared yet, and after the 20th it must be
			// the latest message; this pins each line to exactly 20 ticks after the one before.
			host.tick(19);
			assertNotEquals(line, last());
			host.tick();
			assertEquals(line, last());
		}
	}

	private List<Level.PlayedSound> sounds(RegistryObject<SoundEvent> sound) {
		// Matches by identity against the registered SoundEvent instance.
		return host.level.sounds.stream().filter(s -> s.sound() == sound.get()).toList();
	}

	private static void assertAt(double x, double y, double z, Level.PlayedSound s) {
		// Comparing the coordinates as lists makes a failure show all three at once.
		assertEquals(List.of(x, y, z), List.of(s.x(), s.y(), s.z()));
	}

	@Test
	void missileLaunchesFromThePadAndHitsTheTypedPoint() {
		// Yaw 90 is set on both copies of the player so the pad placed next takes the EAST facing
		// that is then checked.
		p.server().m_146922_(90);
		p.client().m_146922_(90);
		hold(HwarfareModItems.LUANCHPAD.get());
		BlockPos pad = new BlockPos(-3, 0, 2);
		// Using the item on the up face of the block under pad puts the launchpad at pad itself,
		// which is where the facing is read.
		host.useItemOn(p, InteractionHand.MAIN_HAND, pad.m_7495_(), Direction.UP);
		assertEquals(Direction.EAST, host.level.m_8055_(pad).m_61143_(LuanchpadBlock.FACING));
		MissleEntity missile = spawn(HwarfareModItems.MISSLE_SPAWN_EGG.get(), MissleEntity.class, 4, 4);
		host.interact(p, missile, InteractionHand.MAIN_HAND);
		assertInstanceOf(GuiScreen.class, Minecraft.m_91087_().f_91080_);
		// The missile's GuiMenu is opened on the server and jet fuel is placed in its slot 0;
		// missileNeedsJetFuelAndNumbers shows that without it nothing launches.
		assertInstanceOf(GuiMenu.class, p.server().f_36096_).m_38853_(0).m_5852_(new ItemStack(HwarfareModItems.JETFUEL.get()));

		launch(pad, "120", "-2", "-75.5");
		assertNull(Minecraft.m_91087_().f_91080_);
		// The first message appears on the click itself, and the remaining three follow at 20-tick
		// steps.
		assertEquals(List.of("Launching missile in 3..."), bar());
		countdown("2...", "1...", "Missile deployed!");
		assertEquals(4, bar().size());
		// the launch burnt the fuel: confirming again starts no second countdown
		launch(pad, "0", "0", "0");
		assertEquals(4, bar().size());
		// The launch sound plays at the centre of the pad block at (-3, 0, 2).
		assertAt(-2.5, 0.5, 2.5, sounds(HwarfareModSounds.MISSLELUANCH).get(0));
		assertTrue(missile.m_21023_(MobEffects.f_19620_));
		// The missile survives 299 ticks after "Missile deployed!" and is removed on the 300th,
		// together with the first explosion.
		host.tick(299);
		assertFalse(missile.m_213877_());
		assertTrue(host.level.explosions.isEmpty());
		host.tick();
		assertTrue(missile.m_213877_());
		// The sound is half a block off the typed x and y (120 becomes 120.5, -2 becomes -1.5),
		// while the first explosion sits exactly on 120, -2, -75.5.
		assertAt(120.5, -1.5, -75.5, sounds(HwarfareModSounds.EXPLOSION).get(0));
		List<Explosion> booms = host.level.explosions;
		// Thirteen explosions: the first has radius 150 at the typed point, and the other twelve
		// have radius 120 within 50 blocks in x and z and 15 in y of it.
		assertEquals(13, booms.size());
		assertEquals(List.of(120.0, -2.0, -75.5, 150f), List.of(booms.get(0).x, booms.get(0).y, booms.get(0).z, booms.get(0).radius));
		for (Explosion e : booms.subList(1, 13)) {
			assertEquals(120f, e.radius);
			assertTrue(Math.abs(e.x - 120) <= 50 && Math.abs(e.y + 2) <= 15 && Math.abs(e.z + 75.5) <= 50, e.toString());
		}
	}

	@Test
	void missileNeedsJetFuelAndNumbers() {
		BlockPos pad = new BlockPos(2, 0, 0);
		// The pad is set directly as its default block state, with no placement step.
		host.level.m_46597_(pad, HwarfareModBlocks.LUANCHPAD.get().m_49966_());
		MissleEntity missile = spawn(HwarfareModItems.MISSLE_SPAWN_EGG.get(), MissleEntity.class, -3, 1);
		// With no fuel loaded, confirming coordinates sends no message at all.
		launch(pad, "10", "0", "10");
		assertEquals(List.of(), bar());
		host.interact(p, missile, InteractionHand.MAIN_HAND);
		p.server().f_36096_.m_38853_(0).m_5852_(new ItemStack(HwarfareModItems.JETFUEL.get()));
		// Fuel is now present, but "abc" is rejected with a single message and the screen stays
		// open.
		launch(pad, "abc", "0", "10");
		assertEquals(List.of("Invalid coordinates!"), bar());
		assertInstanceOf(Gui2Screen.class, Minecraft.m_91087_().f_91080_);
		// 400 ticks is longer than the 60-tick countdown plus the 300-tick flight, so any pending
		// launch would have shown by now.
		host.tick(400);
		assertEquals(1, bar().size());
		assertFalse(missile.m_213877_() || missile.m_21023_(MobEffects.f_19620_));
		assertTrue(host.level.explosions.isEmpty() && host.level.sounds.isEmpty());
	}

	@Test
	void artilleryFiresAtTheTypedTarget() {
		Artilary2Entity art = spawn(HwarfareModItems.ARTILARY_2_SPAWN_EGG.get(), Artilary2Entity.class, 3, -2);
		fire(art, "40", "1", "-33");
		assertNull(Minecraft.m_91087_().f_91080_);
		HwarfareModVariables.WorldVariables vars = HwarfareModVariables.WorldVariables.get(host.level);
		// The typed text is stored as doubles in the world variables X2, Y2 and Z2 when the
		// countdown starts.
		assertEquals(List.of(40.0, 1.0, -33.0), List.of(vars.X2, vars.Y2, vars.Z2));
		assertEquals(List.of("Firing in 3..."), bar());
		countdown("2...", "1...", "FIRE!!!!");
		// At "FIRE!!!!" the map variable Fireanimation is set, a smoke particle appears on the
		// client, and a particle packet is sent, all at the target.
		assertTrue(HwarfareModVariables.MapVariables.get(host.level).Fireanimation);
		SmokeParticle smoke = (SmokeParticle) Minecraft.m_91087_().f_91061_.particles.stream().filter(SmokeParticle.class::isInstance).findFirst().orElseThrow();
		assertEquals(List.of(40.0, 1.0, -33.0), List.of(smoke.f_107209_, smoke.f_107210_, smoke.f_107211_));
		ClientboundLevelParticlesPacket sent = host.level.sentParticles.get(0);
		assertEquals(List.of(40.0, 1.0, -33.0), List.of(sent.x(), sent.y(), sent.z()));
		host.tick();
		// One tick later the entity's animation procedure is "animationfire", and the entity
		// returned by host.twin carries the same name.
		assertEquals("animationfire", art.animationprocedure);
		Artilary2Entity twin = host.twin(art);
		assertEquals("animationfire", twin.animationprocedure);
		host.renderFrame(0);
		AnimatableManager<Artilary2Entity> anims = twin.getAnimatableInstanceCache().getManagerForId(twin.m_19879_());
		// After one rendered frame, the twin's "procedure" controller has started exactly that
		// animation.
		assertEquals(List.of(RawAnimation.begin().thenPlay("animationfire")), anims.getAnimationControllers().get("procedure").started);
		// While Fireanimation is still set, resetting the animation to "empty" is overwritten on
		// the next tick; the second reset holds because the flag has cleared by then.
		art.setAnimation("empty");
		host.tick();
		assertEquals("animationfire", art.animationprocedure);
		art.setAnimation("empty");
		host.tick();
		assertFalse(HwarfareModVariables.MapVariables.get(host.level).Fireanimation);
		assertEquals("empty", art.animationprocedure);
		// Counting from "FIRE!!!!", the ticks so far add up to 1 + 1 + 1 + 86 = 89, so the fire
		// sound plays on tick 90, at the artillery's block centre (3.5, 0.5, -1.5).
		host.tick(86);
		assertEquals(List.of(), sounds(HwarfareModSounds.ATILRYFIRE));
		host.tick();
		assertAt(3.5, 0.5, -1.5, sounds(HwarfareModSounds.ATILRYFIRE).get(0));
		// a rejected second shot leaves the first one's target where it was
		fire(art, "5", "", "2");
		assertEquals("Invalid coordinates!", last());
		// 109 more ticks plus the next make 200 ticks after "FIRE!!!!", when a radius-8 explosion
		// lands on the first target.
		host.tick(109);
		assertTrue(host.level.explosions.isEmpty());
		host.tick();
		Explosion e = host.level.explosions.get(0);
		assertEquals(List.of(40.0, 1.0, -33.0, 8f), List.of(e.x, e.y, e.z, e.radius));
	}

	@Test
	void artilleryRejectsRelativeAndEmptyCoordinates() {
		Artilary2Entity art = spawn(HwarfareModItems.ARTILARY_2_SPAWN_EGG.get(), Artilary2Entity.class, 0, 3);
		// A relative "~5" and an empty Y are both rejected; each attempt reopens the screen, and
		// the screen stays open after the rejection.
		fire(art, "~5", "1", "2");
		fire(art, "5", "", "2");
		assertEquals(List.of("Invalid coordinates!", "Invalid coordinates!"), bar());
		assertInstanceOf(GuiiiScreen.class, Minecraft.m_91087_().f_91080_);
		// Over 300 ticks no countdown follows, the flag stays clear, and no sound or explosion
		// occurs.
		host.tick(300);
		assertEquals(2, bar().size());
		assertFalse(HwarfareModVariables.MapVariables.get(host.level).Fireanimation);
		assertTrue(host.level.explosions.isEmpty() && host.level.sounds.isEmpty());
	}

	@Test
	void airstrikeHitsTheBlockInSightOncePerCooldown() {
		p.server().m_7678_(3.5, 0, -2.5, -90, 30);
		hold(HwarfareModItems.AIRSTRIKE.get());
		host.pressKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		host.releaseKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		// The first press puts the AIRSTRIKE item on cooldown at once.
		assertTrue(p.server().m_36335_().m_41519_(HwarfareModItems.AIRSTRIKE.get()));
		host.tick(99);
		assertEquals(List.of(), sounds(HwarfareModSounds.AIRSTRIKE_PROPELLER));
		host.pressKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		host.releaseKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		host.tick();
		// eye 1.62 above the ground, looking 30 degrees down toward +x: the ground is hit 2.8 blocks east
		assertAt(6.5, -0.5, -2.5, sounds(HwarfareModSounds.AIRSTRIKE_PROPELLER).get(0));
		// The explosion is absent 299 ticks after the first press and present by tick 499.
		host.tick(199);
		assertTrue(host.level.explosions.isEmpty());
		host.tick(200);
		assertEquals(1, host.level.explosions.size());
		assertEquals(1, sounds(HwarfareModSounds.AIRSTRIKE_PROPELLER).size());
		Explosion e = host.level.explosions.get(0);
		// The explosion's coordinates (6, -1, -3) are the block whose centre the propeller sound
		// marked at (6.5, -0.5, -2.5), and its radius is 40.
		assertEquals(List.of(6.0, -1.0, -3.0, 40f), List.of(e.x, e.y, e.z, e.radius));
	}

	@Test
	void airstrikeNeedsTheItemInHand() {
		// With jet fuel held instead, the key sets no cooldown and produces no sound or explosion
		// within 300 ticks.
		hold(HwarfareModItems.JETFUEL.get());
		host.pressKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		host.releaseKey(HwarfareModKeyMappings.FIREAIRSTRIKE);
		assertFalse(p.server().m_36335_().m_41519_(HwarfareModItems.AIRSTRIKE.get()));
		host.tick(300);
		assertTrue(host.level.explosions.isEmpty() && host.level.sounds.isEmpty());
	}
}
