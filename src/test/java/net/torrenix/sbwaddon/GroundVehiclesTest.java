/*
 * Drives the tank, Humvee and CRAM through the VehicleTestBase host and checks what each produces:
 * the animation picked for each set of inputs, bone angles and offsets after a render, fire
 * animations, particle packets and recorded shots, damage cut by the attacker's vehicle, seat
 * placement and seat switching, and the lock after landing upside down. Each test calls world(n),
 * spawns vehicles through their spawn items, then steps time with host.tick and host.renderFrame.
 * Most assertions therefore depend on exactly how many ticks have passed since a call.
 */
package net.torrenix.sbwaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import java.util.List;
import java.util.UUID;

import net.mcreator.hwarfare.entity.BulletEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

class GroundVehiclesTest extends VehicleTestBase {
    /**
     * Applies a fixed 10 damage through m_6469_ and returns the health actually lost. A result of
     * 10 means the hit was not cut, and 2 means it was cut to a fifth.
     */
    private static float hit(GeoVehicleEntity target, DamageSource source) {
        float before = target.getHealth();
        target.m_6469_(source, 10.0F);
        return before - target.getHealth();
    }

    @Test
    void tankDriveLoopPrefersTurnsOverBackOverForwardCoastsAndAimsTurretAndBarrel() {
        world(12);
        AdvancedTankEntity tank = spawn(ModItems.T_32_SPAWN_ITEM, 4, 4);
        players.server().m_7998_(tank, true);
        String c = "advanced_tank_drive";
        assertEquals("animationgo", drive(tank, "F", c));
        // A turn wins over forward and back, so FBL plays the left turn. With L and R held
        // together, LRB falls to the back animation animationothergo. With F and B held together,
        // nothing plays.
        assertEquals("animationturnleft", drive(tank, "FBL", c));
        assertEquals("animationturnright", drive(tank, "FR", c));
        assertEquals("animationothergo", drive(tank, "LRB", c));
        assertNull(drive(tank, "FB", c));
        // With no keys held, the animation follows the motion: this x motion gives
        // animationothergo, and six ticks later nothing plays.
        tank.m_20256_(new Vec3(0.05, 0.0, 0.0));
        assertEquals("animationothergo", drive(tank, "", c));
        host.tick(6);
        assertNull(playing(tank, c));
        drive(tank, "F", c);
        tank.m_20256_(new Vec3(0.0, 0.0, 0.05));
        assertEquals("animationgo", drive(tank, "", c));

        // hexadecagon63 is the bone the barrel pitch lands on.
        CoreGeoBone turret = bone(tank, "turret"), barrel = bone(tank, "hexadecagon63");
        tank.setTurretYRot(30.0F);
        tank.setTurretXRot(40.0F);
        host.tick();
        host.renderFrame(0.0F);
        // The turret yaw of 30 shows as 210, offset by 180 and in degrees times RAD. The barrel
        // pitch is negated and clamped: 40 becomes -40, which is held at -22.5.
        assertEquals(210.0F * RAD, turret.getRotY(), 1.0E-5F);
        assertEquals(-22.5F * RAD, barrel.getRotX(), 1.0E-5F);
        tank.setTurretXRot(-50.0F);
        host.tick();
        host.renderFrame(0.0F);
        // At the other end, -50 is negated to 50 and held at 30, so the barrel stays within -22.5
        // to 30.
        assertEquals(30.0F * RAD, barrel.getRotX(), 1.0E-5F);
    }

    @Test
    void tankCannonFiresTheTurretSectorAnimationWithMuzzleFlameAndTheMachineGunSmokes() {
        world(12);
        AdvancedTankEntity tank = spawn(ModItems.T_32_SPAWN_ITEM, 4, 4);
        ServerPlayer driver = players.server();
        driver.m_7998_(tank, true);
        host.tick();
        // Cases pinned at the sector edges: 22.5 still counts as front, while 157.5 and -157.5
        // count as back. 405 wraps to 45 and gives front_right.
        float[] yaws = {0.0F, 22.5F, 45.0F, 90.0F, 135.0F, 157.5F, 180.0F, -157.5F, -135.0F, -90.0F, -45.0F, 405.0F};
        String[] sectors = {"front", "front", "front_right", "right", "back_right", "back", "back", "back", "back_left", "left", "front_left",
                "front_right"};
        // Collects the triggers seen by the client twin's cannon controller. Only the newest entry
        // is checked after each shot.
        List<String> fired = triggered(host.twin(tank), "advanced_tank_cannon_fire");
        for (int i = 0; i < yaws.length; i++) {
            tank.setTurretYRot(yaws[i]);
            tank.vehicleShoot(driver, UUID.randomUUID(), Vec3.f_82478_);
            assertEquals("fire_" + sectors[i], fired.get(fired.size() - 1), "yaw " + yaws[i]);
        }
        List<ClientboundLevelParticlesPacket> sent = host.level.sentParticles;
        // Each cannon shot sends 11 particle packets, so the 12 yaws give 132. The first packet is
        // f_123813_ at the driver's eye, and five of every eleven are f_123744_.
        assertEquals(11 * yaws.length, sent.size());
        Vec3 eye = driver.m_20299_(1.0F);
        assertEquals(ParticleTypes.f_123813_, sent.get(0).particle());
        assertEquals(eye, new Vec3(sent.get(0).x(), sent.get(0).y(), sent.get(0).z()));
        assertEquals(5, sent.stream().filter(s -> s.particle() == ParticleTypes.f_123744_).count() / yaws.length);

        // Clearing the packets isolates the machine gun. Weapon 1 in seat 0 fires fire_machine_gun
        // with exactly two f_123762_ packets.
        sent.clear();
        tank.setSelectedWeapon(0, 1);
        tank.vehicleShoot(driver, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals("fire_machine_gun", fired.get(fired.size() - 1));
        assertEquals(List.of(ParticleTypes.f_123762_, ParticleTypes.f_123762_), sent.stream().map(ClientboundLevelParticlesPacket::particle).toList());
        // shots keeps every firing: 12 cannon shots plus 1 machine gun shot give 13.
        assertEquals(yaws.length + 1, tank.shots.size());
    }

    @Test
    void hitsAreCutByTheVehicleTheAttackerRidesOrTheProjectileOwnerRides() {
        world(12);
        AdvancedTankEntity tank = spawn(ModItems.T_32_SPAWN_ITEM, 4, 4);
        HumveeEntity humvee = spawn(ModItems.HUMVEE_SPAWN_ITEM, 12, 4);
        CramEntity cram = spawn(ModItems.CRAM_SPAWN_ITEM, 20, 4);
        ServerPlayer shooter = players.server();
        var sources = host.level.m_269111_();
        BulletEntity bullet = new BulletEntity(shooter, host.level);

        // A shooter on foot and an ownerless bullet both deal the full 10. A source whose direct
        // entity is the CRAM is cut to 2.
        assertEquals(10.0F, hit(tank, sources.m_269075_(shooter)), 1.0E-4F);
        assertEquals(10.0F, hit(tank, sources.m_269390_(bullet, null)), 1.0E-4F);
        assertEquals(2.0F, hit(tank, sources.m_269390_(cram, null)), 1.0E-4F);
        // Once the shooter is seated on the CRAM, his own hits are cut to 2. So is a bullet whose
        // given owner is that shooter, even when it lands on the Humvee.
        shooter.m_7998_(cram, true);
        assertEquals(2.0F, hit(tank, sources.m_269075_(shooter)), 1.0E-4F);
        assertEquals(2.0F, hit(humvee, sources.m_269390_(bullet, shooter)), 1.0E-4F);
        shooter.m_8127_();
        shooter.m_7998_(humvee, true);
        // Seated on the Humvee, the cut is to 4. The bullet was built with the shooter as its
        // owner, so even with a null causing entity its hit on the tank is cut to 4.
        assertEquals(4.0F, hit(tank, sources.m_269075_(shooter)), 1.0E-4F);
        assertEquals(4.0F, hit(tank, sources.m_269390_(bullet, null)), 1.0E-4F);
        // The same bullet hitting the Humvee the owner rides is not cut.
        assertEquals(10.0F, hit(humvee, sources.m_269390_(bullet, null)), 1.0E-4F);
    }

    @Test
    void tankLandingUpsideDownIsLockedAndRightedAfter200TicksWithTheModelLifted() {
        world(100);
        AdvancedTankEntity tank = spawn(ModItems.T_32_SPAWN_ITEM, 4, 4);
        fall(tank, 20.0);
        // This landing leaves the roll between 10 and 105 degrees, which does not lock the
        // controls: the forward input is still read.
        assertTrue(Math.abs(tank.getRoll()) > 10.0F && Math.abs(tank.getRoll()) < 105.0F);
        inputs(tank, "F");
        host.tick();
        assertTrue(tank.forwardInputDown());

        CoreGeoBone root = bone(tank, "root");
        fall(tank, 90.0);
        // The second fall leaves the roll at exactly 175 in size. That is the locked pose, and it
        // lifts the root bone to 14.
        assertEquals(175.0F, Math.abs(tank.getRoll()));
        host.renderFrame(0.0F);
        assertEquals(14.0F, root.getPosY());
        inputs(tank, "FL");
        tank.setPower(1.0F);
        // The client copy lands a tick before the server's and holds the raised pose for 16 ticks, its landing tick included.
        host.tick(14);
        // While locked, held inputs are cleared and the power set to 1 drops to 0.
        assertFalse(tank.forwardInputDown() || tank.leftInputDown());
        assertEquals(0.0F, tank.getPower());
        assertEquals(175.0F, Math.abs(tank.getRoll()));
        host.renderFrame(0.0F);
        assertEquals(14.0F, root.getPosY());
        host.tick();
        host.renderFrame(0.0F);
        // The 15th tick after the fall lowers the root to 11.
        assertEquals(11.0F, root.getPosY());
        // The ticks add up as 14 + 1 + 183 = 198 with the roll still 175. The 199th tick sets it
        // to 0, and one more tick with a render drops the root to 0.
        host.tick(183);
        assertEquals(175.0F, Math.abs(tank.getRoll()));
        host.tick();
        assertEquals(0.0F, tank.getRoll());
        host.tick();
        host.renderFrame(0.0F);
        assertEquals(0.0F, root.getPosY());
    }

    @Test
    void humveeWheelsAndSteeringFollowInputsAndOnlyTheGunnerSeatFiresTheGun() {
        world(12);
        HumveeEntity humvee = spawn(ModItems.HUMVEE_SPAWN_ITEM, 4, 4);
        // Unlike the tank, F and B together play the Humvee's backward wheel animation instead of
        // nothing.
        assertEquals("animation.humvee.foward", drive(humvee, "F", "humvee_wheels"));
        assertEquals("animationbakcwards", drive(humvee, "FB", "humvee_wheels"));
        // Steering runs on its own controller: L turns left while the wheels stay idle, and L with
        // R together plays nothing.
        assertEquals("animation.humvee.turnleft", drive(humvee, "L", "humvee_steering"));
        assertNull(playing(humvee, "humvee_wheels"));
        assertEquals("animation.humvee.turnright", drive(humvee, "R", "humvee_steering"));
        assertNull(drive(humvee, "LR", "humvee_steering"));
        // With no keys held, x motion alone plays the forward wheel animation.
        humvee.m_20256_(new Vec3(0.05, 0.0, 0.0));
        assertEquals("animation.humvee.foward", drive(humvee, "", "humvee_wheels"));

        // The driver takes seat 0 and the gunner seat 1, as the seat list of shots at the end
        // shows.
        ServerPlayer driver = players.server(), gunner = host.join(0.5, 0, 2.5).server();
        driver.m_7998_(humvee, true);
        gunner.m_7998_(humvee, true);
        host.tick();
        List<String> fired = triggered(host.twin(humvee), "humvee_weapon");
        // A shot from seat 0 is still recorded in shots. It triggers no humvee_weapon animation
        // and sends no particle.
        humvee.vehicleShoot(driver, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals(List.of(), fired);
        assertEquals(List.of(), host.level.sentParticles);
        humvee.vehicleShoot(gunner, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals(List.of("fire_gun"), fired);
        assertEquals(ParticleTypes.f_123762_, host.level.sentParticles.get(0).particle());
        // The gunner's smoke packet sits at the gunner's eye height.
        assertEquals(gunner.m_20299_(1.0F).f_82480_, host.level.sentParticles.get(0).y());
        assertEquals(List.of(0, 1), humvee.shots.stream().map(GeoVehicleEntity.Shot::seat).toList());
    }

    @Test
    void humveeSeatsTurnWithTheBodyAndTheSeatKeyMovesToTheNextFreeSeat() {
        world(12);
        HumveeEntity humvee = spawn(ModItems.HUMVEE_SPAWN_ITEM, 4, 4);
        ServerPlayer[] riders = new ServerPlayer[5];
        for (int i = 0; i < 5; i++) {
            // Riders join in order and fill seats 0 to 4. riders[0] is the player from players,
            // the rest join at z = i.
            riders[i] = i == 0 ? players.server() : host.join(0.5, 0, i).server();
            riders[i].m_7998_(humvee, true);
        }
        // Yaw 90 rotates every seat offset. The table holds the expected world offsets after that
        // turn, and seat 1 is the raised one at y 2.0625.
        humvee.m_146922_(90.0F);
        host.tick();
        double[][] seats = {{1.125, 0.3125, 0.875}, {1.75, 2.0625, 0.0625}, {1.125, 0.3125, -0.4375}, {2.1875, 0.3125, 0.875}, {2.1875, 0.3125, -0.4375}};
        for (int i = 0; i < 5; i++) {
            assertEquals(i, humvee.getSeatIndex(riders[i]));
            Vec3 offset = riders[i].m_20182_().m_82546_(humvee.m_20182_());
            assertEquals(seats[i][0], offset.f_82479_, 1.0E-5, "seat " + i);
            assertEquals(seats[i][1], offset.f_82480_, 1.0E-5, "seat " + i);
            assertEquals(seats[i][2], offset.f_82481_, 1.0E-5, "seat " + i);
        }

        // Freeing seats 0 and 2 leaves riders 1 and 3 in seats 1 and 3, and riders[4] in seat 4.
        riders[0].m_8127_();
        riders[2].m_8127_();
        host.tick();
        var client = Minecraft.m_91087_().f_91074_;
        HumveeEntity twin = host.twin(humvee);
        // The client player and riders[4] are checked as the same rider. From seat 4 each key
        // press goes to the next free seat, wrapping around: 4 to 0, 0 to 2 (past the taken 1),
        // then 2 to 4 (past 3).
        for (int seat : new int[] {0, 2, 4}) {
            pressSeatKey(HumveeClientControls.CHANGE_SEAT);
            assertEquals(seat, twin.getSeatIndex(client));
            assertEquals(seat, humvee.getSeatIndex(riders[4]));
        }
    }

    @Test
    void humveeLandingPast100DegreesIsLockedWithTheRootLiftedThenRighted() {
        world(12);
        HumveeEntity humvee = spawn(ModItems.HUMVEE_SPAWN_ITEM, 4, 4);
        // spin is +1 or -1 by the parity of m_19879_(). Both the roll that is set and the expected
        // locked roll use it.
        float spin = (humvee.m_19879_() & 1) == 0 ? 1.0F : -1.0F;
        CoreGeoBone root = bone(humvee, "bb_main");
        humvee.setZRot(88.0F * spin);
        // A roll of 88 lands without locking. 92 locks at 175 * spin with the root bone bb_main
        // lifted to 7.
        fall(humvee, 2.0);
        assertTrue(Math.abs(humvee.getRoll()) < 100.0F, "roll " + humvee.getRoll());
        humvee.setZRot(92.0F * spin);
        fall(humvee, 2.0);
        assertEquals(175.0F * spin, humvee.getRoll());
        host.renderFrame(0.0F);
        assertEquals(7.0F, root.getPosY());
        inputs(humvee, "B");
        // The same 14, 1, 183 and 1 tick counts as the tank apply here. The back input is cleared,
        // the root drops to 5.5 on the 15th tick, and the roll is righted on the 199th.
        host.tick(14);
        assertFalse(humvee.backInputDown());
        host.renderFrame(0.0F);
        assertEquals(7.0F, root.getPosY());
        host.tick();
        host.renderFrame(0.0F);
        assertEquals(5.5F, root.getPosY());
        host.tick(183);
        assertEquals(175.0F * spin, humvee.getRoll());
        host.tick();
        assertEquals(0.0F, humvee.getRoll());
        host.tick();
        host.renderFrame(0.0F);
        assertEquals(0.0F, root.getPosY());
    }

    /**
     * Fires the CRAM once per count, with the entity that m_6688_() returns as the shooter. It
     * does not advance time.
     */
    private static void pull(CramEntity cram, int times) {
        for (int i = 0; i < times; i++)
            cram.vehicleShoot((ServerPlayer) cram.m_6688_(), UUID.randomUUID(), Vec3.f_82478_);
    }

    private long spinUps() {
        // Counts CRAM_SPIN_UP sounds on the server level, so each new spin-up raises the count by
        // one.
        return host.level.sounds.stream().filter(s -> s.sound() == ModSounds.CRAM_SPIN_UP.get()).count();
    }

    // Pulls the trigger before each of the given ticks.
    private void hold(CramEntity cram, int ticks) {
        for (int i = 0; i < ticks; i++) {
            pull(cram, 1);
            host.tick();
        }
    }

    @Test
    void cramSpinsUpThenFiresEachTickUntilTheBeltReloadsAndTheClientAnimatesItsState() {
        world(12);
        CramEntity cram = spawn(ModItems.CRAM_SPAWN_ITEM, 4, 4);
        players.server().m_7998_(cram, true);
        // The CRAM does not drive: after one tick, power set to 1 is back at 0 and the F and L
        // inputs are cleared.
        cram.setPower(1.0F);
        inputs(cram, "FL");
        host.tick();
        assertEquals(0.0F, cram.getPower());
        assertFalse(cram.forwardInputDown() || cram.leftInputDown());

        hold(cram, 1);
        assertEquals(1, spinUps());
        // The spin-up sound plays 4.05 above the CRAM's m_20186_().
        assertEquals(4.05, host.level.sounds.get(0).y() - cram.m_20186_(), 1.0E-9);
        assertEquals("animationstartup", playing(cram, "cram_controller"));
        // The first pull starts the spin, and the 21 pulls on the following ticks fire nothing.
        // The pull after 22 ticks is the first shot.
        hold(cram, 21);
        assertEquals(List.of(), cram.shots);
        hold(cram, 1);
        assertEquals(1, cram.shots.size());
        ClientboundLevelParticlesPacket smoke = host.level.sentParticles.get(0);
        // That shot's smoke packet is at the fixed world point (4.5, 6.375, 16.575).
        assertEquals(0.0, new Vec3(4.5, 6.375, 16.575).m_82554_(new Vec3(smoke.x(), smoke.y(), smoke.z())), 1.0E-9);
        assertEquals("animationfire", playing(cram, "cram_controller"));
        // The client plays the fire animation at speed 3.25.
        assertEquals(3.25, controller(host.twin(cram), "cram_controller").getAnimationSpeed(), 1.0E-6);

        // Firing once per tick, the belt empties at 500 shots with one smoke packet each, and the
        // reload animation starts.
        hold(cram, 499);
        assertEquals(500, cram.shots.size());
        assertEquals(500, host.level.sentParticles.size());
        assertEquals("animationreload", playing(cram, "cram_controller"));
        // 199 more held ticks fire nothing and start no spin. The next pull starts the second
        // spin-up, 200 pulls after the belt ran out.
        hold(cram, 199);
        assertEquals(500, cram.shots.size());
        assertEquals(1, spinUps());
        hold(cram, 1);
        assertEquals(2, spinUps());

        CoreGeoBone scale = bone(cram, "cram_scale_root"), turret = bone(cram, "bone15"), barrel = bone(cram, "bone16");
        cram.setTurretYRot(30.0F);
        cram.setTurretXRot(40.0F);
        host.tick();
        host.renderFrame(0.0F);
        // The model is scaled 3 times through cram_scale_root. Turret yaw 30 maps straight across
        // with no 180 offset, and barrel pitch 40 is only negated, with no clamp at this value.
        assertEquals(3.0F, scale.getScaleX());
        assertEquals(3.0F, scale.getScaleY());
        assertEquals(30.0F * RAD, turret.getRotY(), 1.0E-5F);
        assertEquals(-40.0F * RAD, barrel.getRotX(), 1.0E-5F);
    }

    @Test
    void cramSpinEndsAfterAShotGapOfThreeTicksOrTwentyIdleTicks() {
        world(12);
        CramEntity cram = spawn(ModItems.CRAM_SPAWN_ITEM, 4, 4);
        players.server().m_7998_(cram, true);
        hold(cram, 1);
        // The hold's tick plus 21 make the 22 spin-up ticks. 19 idle ticks after that stay under
        // the 20-tick idle limit, so the next pull fires.
        host.tick(21 + 19);
        pull(cram, 1);
        assertEquals(1, cram.shots.size());
        // A 2-tick gap between pulls still fires.
        host.tick(2);
        pull(cram, 1);
        assertEquals(2, cram.shots.size());
        // A 3-tick gap ends the spin. The pull is refused and starts spin-up 2 instead.
        host.tick(3);
        pull(cram, 1);
        assertEquals(2, cram.shots.size());
        assertEquals(2, spinUps());
        // 22 ticks finish that spin-up, then 20 idle ticks end it. The next pull only spins up a
        // third time and fires nothing.
        host.tick(22 + 20);
        hold(cram, 1);
        assertEquals(2, cram.shots.size());
        assertEquals(3, spinUps());
        assertEquals("animationstartup", playing(cram, "cram_controller"));
    }
}
