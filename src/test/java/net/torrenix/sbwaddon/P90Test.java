/*
 * Tests the P90 on a host where one player holds a P90 stack in the main hand. It checks the
 * reload sound cues played on the client, the single muzzle-flash packet sent when the held gun's
 * ammo drops, and the reload shake that the item renderer writes into ClientEventHandler. Reload
 * time and ammo are written straight into the server stack's GunData and reach the client after a
 * tick.
 */
package net.torrenix.sbwaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.event.ClientEventHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hwarfare.init.HwarfareModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class P90Test {
    private Host host;
    private Host.Players players;
    private ItemStack gun;

    @BeforeEach
    void holdP90() {
        // host.newWorld(-4, 12) and the player joining at (0.5, 0, 0.5) run before each test, so
        // every test starts from a new P90 stack.
        host = Host.get();
        host.newWorld(-4, 12);
        players = host.join(0.5, 0, 0.5);
        gun = new ItemStack(ModItems.P90.get());
        players.server().m_21008_(InteractionHand.MAIN_HAND, gun);
    }

    /** The reload time the server's stack shows this tick; the client sees it after the tick's sync. */
    private void tickWithReload(int ticks) {
        GunData.from(gun).reload.setTime(ticks);
        host.tick();
    }

    private void select(int slot) {
        // Writes f_35977_ on both the server and client player inventories, so both sides agree at
        // once rather than waiting on a sync.
        players.server().f_36093_.f_35977_ = slot;
        players.client().f_36093_.f_35977_ = slot;
    }

    private static List<SoundEvent> sounds(Level level) {
        List<SoundEvent> out = new ArrayList<>();
        // Keeps only the sound event of each recorded sound, so order and repeats can be compared
        // as a list.
        level.sounds.forEach(s -> out.add(s.sound()));
        return out;
    }

    @Test
    void reloadPlaysMagOutAndMagInOnceEachOnTheHoldingClient() {
        SoundEvent out = ModSounds.P90_MAG_OUT.get(), in = ModSounds.P90_MAG_IN.get();
        // a second P90 carried further along the hotbar changes nothing
        players.server().f_36093_.m_6836_(5, new ItemStack(ModItems.P90.get()));
        List<SoundEvent> heard = sounds(host.clientLevel);
        // Counts a full 168-tick reload down one tick at a time. Mag out must be added only when
        // 25 ticks have passed (143 left) and mag in only at 130 ticks passed (38 left). At 100
        // left, three extra ticks with the time unchanged must add nothing.
        for (int left = 168; left > 0; left--) {
            tickWithReload(left);
            List<SoundEvent> expected = new ArrayList<>(heard);
            if (left == 168 - 25)
                expected.add(out);
            if (left == 168 - 130)
                expected.add(in);
            heard = sounds(host.clientLevel);
            assertEquals(expected, heard, "reload time " + left);
            if (left == 100)
                host.tick(3);
        }
        // The cue is played at the client player's own position.
        assertEquals(players.client().m_20185_(), host.clientLevel.sounds.get(0).x());
        tickWithReload(0);
        // A new reload whose first tick seen is already past both cues plays each once, in order.
        tickWithReload(30);
        tickWithReload(30);
        // With a 168-tick reload, 30 left means 138 ticks passed, which is beyond both 25 and 130.
        // The repeat at 30 adds nothing.
        assertEquals(List.of(out, in, out, in), sounds(host.clientLevel));
        // Not in hand: no cue; taken out again mid-reload, its cues count from the start again.
        select(1);
        tickWithReload(140);
        assertEquals(4, host.clientLevel.sounds.size());
        select(0);
        tickWithReload(20);
        assertEquals(List.of(out, in, out, in, out, in), sounds(host.clientLevel));
        // Every cue is client-side only: the server level records no sounds.
        assertTrue(host.level.sounds.isEmpty());
    }

    @Test
    void droppingAmmoInHandSendsOneGlockFlashBesideTheEyes() {
        ServerPlayer player = players.server();
        player.m_146922_(90.0F);
        player.m_146926_(30.0F);
        select(1);
        // Setting ammo to 50 while slot 1 is selected and then drawing the gun must send no flash.
        GunData.from(gun).ammo.set(50);
        host.tick();
        select(0);
        host.tick();
        assertTrue(host.level.sentParticles.isEmpty());
        GunData.from(gun).ammo.set(49);
        host.tick();
        host.tick();
        GunData.from(gun).ammo.set(50);
        host.tick();
        // Over the drop to 49 and the later rise back to 50, exactly one packet is sent.
        assertEquals(1, host.level.sentParticles.size());
        ClientboundLevelParticlesPacket flash = host.level.sentParticles.get(0);
        assertSame(HwarfareModParticleTypes.GLOCK_MUZZLE_FLASH.get(), flash.particle());
        Vec3 look = player.m_20154_();
        // Looking west and 30 degrees down: ahead along the look, right is north, then 0.1 down.
        Vec3 expected = player.m_146892_().m_82549_(look.m_82490_(0.72)).m_82520_(0.0, -0.1, -0.37);
        assertEquals(0.0, new Vec3(flash.x(), flash.y(), flash.z()).m_82554_(expected), 1e-6);
        // With count 0, the packet's xDist, yDist and zDist are a direction scaled by maxSpeed, so
        // the flash moves along the look at 0.01.
        assertEquals(0, flash.count());
        assertEquals(0.01F, flash.maxSpeed());
        assertEquals((float) look.f_82479_, flash.xDist());
        // Put away, emptied elsewhere, taken out again: the first tick in hand is no shot.
        select(1);
        host.tick();
        GunData.from(gun).ammo.set(10);
        select(0);
        host.tick();
        // Drawing the gun after its ammo fell to 10 elsewhere sends nothing. The following drop to
        // 9 sends the second flash.
        assertEquals(1, host.level.sentParticles.size());
        GunData.from(gun).ammo.set(9);
        host.tick();
        assertEquals(2, host.level.sentParticles.size());
    }

    @Test
    void modelHandsTheReloadShakeOfTheElapsedTimeToTheClientAndZeroWithoutReload() {
        BlockEntityWithoutLevelRenderer renderer = ModItems.P90.get().getRenderPropertiesInternal().getCustomRenderer();
        assertInstanceOf(P90Renderer.class, renderer);
        // The time is (168 - ticks left + partial tick) / 20 seconds. For example, 144 left at 0.5
        // gives 24.5 ticks, or 1.225 s.
        double[][] cases = {
                // reload ticks left, partial tick, pitch
                {143, 0.0, 4.0}, // 1.25 s: top of the first bump
                {145, 0.0, 2.0}, // 1.15 s: half way up
                {144, 0.5, 3.828125}, // 1.225 s
                {38, 0.0, -3.5}, // 6.5 s: bottom of the second bump
                {120, 0.0, 0.0}}; // 2.4 s: between the bumps
        for (double[] c : cases) {
            tickWithReload((int) c[0]);
            render(renderer, (float) c[1]);
            assertEquals(c[2], ClientEventHandler.reloadShakePitch, 1e-9, "reload time " + c[0]);
            // Outside the wobble window, yaw and roll stay exactly 0.
            assertEquals(0.0, ClientEventHandler.reloadShakeYaw);
            assertEquals(0.0, ClientEventHandler.reloadShakeRoll);
        }
        // 4.025 s: the middle of the 3.2 - 4.85 s wobble, at its full size.
        tickWithReload(88);
        render(renderer, 0.5F);
        assertEquals(Math.sin(4.025 * 17.0 + 0.7) * 0.26, ClientEventHandler.reloadShakeYaw, 1e-9);
        assertEquals(Math.sin(4.025 * 15.0 + 1.4) * 0.18, ClientEventHandler.reloadShakeRoll, 1e-9);
        double pitch = ClientEventHandler.reloadShakePitch;
        assertNotEquals(0.0, pitch);
        // Another stack of the gun drawn while the hand holds something else leaves the shake alone.
        ItemStack shown = Minecraft.m_91087_().f_91074_.m_21205_();
        players.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TRAIN_TRACK.get()));
        host.tick();
        renderer.m_108829_(shown, ItemDisplayContext.GROUND, new PoseStack(), new MultiBufferSource() {
        }, 0, 0);
        assertEquals(pitch, ClientEventHandler.reloadShakePitch);
        players.server().m_21008_(InteractionHand.MAIN_HAND, gun);
        // With the gun back in hand and no reload, pitch, yaw and roll all return to 0.
        tickWithReload(0);
        render(renderer, 0.5F);
        assertEquals(List.of(0.0, 0.0, 0.0), List.of(ClientEventHandler.reloadShakePitch, ClientEventHandler.reloadShakeYaw, ClientEventHandler.reloadShakeRoll));
    }

    private static void render(BlockEntityWithoutLevelRenderer renderer, float partialTick) {
        // Sets the frame time to the partial tick before drawing the client's held item in the
        // first-person right hand, into an empty buffer source.
        Minecraft.m_91087_().setFrameTime(partialTick);
        renderer.m_108829_(Minecraft.m_91087_().f_91074_.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), new MultiBufferSource() {
        }, 0, 0);
    }
}
