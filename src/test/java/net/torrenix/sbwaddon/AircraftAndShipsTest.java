/*
 * Exercises the B-29, F-22, aircraft carrier, Apache, Black Hawk and USS Independence entities
 * through the inherited helpers world, spawn, inputs, playing, triggered, fall, bone and
 * pressSeatKey, and through the host's tick loop. Each test builds a world, spawns vehicles from
 * their spawn items, seats players or feeds key strings, advances ticks, and then checks server
 * state, the animations and particles of the client copy, and recorded shots and packets. Many
 * assertions count ticks exactly, so the number and order of host.tick calls in a test are part of
 * what it checks.
 */
package net.torrenix.sbwaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

class AircraftAndShipsTest extends VehicleTestBase {
    private String look(B29Entity plane, float yaw, float pitch) {
        // The yaw and pitch arguments are added to the current rotation, so they are per-tick
        // changes, and the returned clip shows how the plane reacts to that change after one tick.
        plane.m_146922_(plane.m_146908_() + yaw);
        plane.m_146926_(plane.m_146909_() + pitch);
        host.tick();
        return playing(plane, "b29_maneuver");
    }

    @Test
    void b29StartupHoldsPowerAndSpeedFor50TicksAndRestartsWhenTheCockpitEmpties() {
        world(12);
        // The unmanned plane gets the same starting velocity and serves as the baseline for the
        // seated one.
        B29Entity plane = spawn(ModItems.B29_SPAWN_ITEM, 4, 4), empty = spawn(ModItems.B29_SPAWN_ITEM, 4, 20);
        ServerPlayer pilot = players.server();
        pilot.m_7998_(plane, true);
        inputs(plane, "F");
        plane.m_20256_(new Vec3(0.1, 0.0, 0.0));
        empty.m_20256_(new Vec3(0.1, 0.0, 0.0));
        host.tick();
        // After one tick under "F", the manned plane keeps 0.4 cubed, i.e. 0.064, of the unmanned
        // plane's x velocity while its startup clip plays.
        assertEquals(0.4 * 0.4 * 0.4, plane.m_20184_().f_82479_ / empty.m_20184_().f_82479_, 1.0E-6);
        assertEquals("animationstartup", playing(plane, "b29_flight"));
        // The client copy smokes from its four propellers while they spin: every 2nd tick smoke, every 5th a cloud.
        List<ClientLevel.AddedParticle> smoke = host.clientLevel.addedParticles;
        host.tick(4);
        smoke.clear();
        host.tick(10);
        // In 10 ticks, smoke on every 2nd tick gives 5 × 4 propellers = 20 particles of the first
        // type, and a cloud on every 5th tick gives 2 × 4 = 8 of the second.
        assertEquals(20, smoke.stream().filter(a -> a.particle() == ParticleTypes.f_123762_).count());
        assertEquals(8, smoke.stream().filter(a -> a.particle() == ParticleTypes.f_123796_).count());
        Vec3 at = host.twin(plane).m_20182_();
        // The four propellers sit at x offsets of ±2.85 and ±6.85 from the twin's position,
        // rounded to hundredths, and each emits 2.45 up and 4.95 along z.
        assertEquals(Set.of(-6.85, -2.85, 2.85, 6.85), smoke.stream().map(a -> Math.round((a.x() - at.f_82479_) * 100) / 100.0).collect(Collectors.toSet()));
        assertTrue(smoke.stream().allMatch(a -> Math.abs(a.y() - at.f_82480_ - 2.45) < 1.0E-6 && Math.abs(a.z() - at.f_82481_ - 4.95) < 1.0E-4));
        host.tick(14);
        pilot.m_8127_();
        host.tick();
        smoke.clear();
        host.tick(4);
        // Once the cockpit has emptied, no more smoke is added.
        assertEquals(List.of(), smoke);
        pilot.m_7998_(plane, true);
        // Re-seating the pilot restarts the startup: for 50 ticks the power is forced back to 0
        // even though it is set to 0.5 before each tick.
        for (int i = 0; i < 50; i++) {
            plane.setPower(0.5F);
            host.tick();
            assertEquals(0.0F, plane.getPower(), "tick " + i);
        }
        plane.setPower(0.5F);
        // On tick 51 the set power survives and the flight clip has moved on to "animationfly".
        host.tick();
        assertEquals(0.5F, plane.getPower());
        assertEquals("animationfly", playing(plane, "b29_flight"));
        assertEquals(new Vec3(0.0, 24.0, -112.0), plane.getThirdPersonCameraPosition());
    }

    @Test
    void b29GearTogglesOnTheUpPressEdgeRisesIn190TicksAndIsLoweredOnLanding() {
        world(12);
        B29Entity plane = spawn(ModItems.B29_SPAWN_ITEM, 4, 4);
        // The client copy runs the same gear logic on the synced state, so only the server's trigger is looked for.
        List<String> gear = triggered(host.twin(plane), "b29_gear");
        inputs(plane, "U");
        // "gear_up" is triggered as soon as U is pressed, but getGearUp only turns true between
        // tick 189 and tick 191 of holding it.
        host.tick(189);
        assertFalse(plane.getGearUp());
        assertTrue(gear.contains("gear_up"));
        host.tick(2);
        assertTrue(plane.getGearUp());
        inputs(plane, "");
        host.tick();
        gear.clear();
        // A fresh press after a release lowers the gear within one tick and triggers "gear_down".
        inputs(plane, "U");
        host.tick();
        assertFalse(plane.getGearUp());
        assertTrue(gear.contains("gear_down"));
        inputs(plane, "");
        host.tick(100);
        gear.clear();
        inputs(plane, "U");
        host.tick();
        assertEquals(List.of(), gear);
        inputs(plane, "");
        host.tick(40);
        inputs(plane, "U");
        host.tick(190);
        assertTrue(plane.getGearUp());
        gear.clear();
        // Falling from 4 blocks onto the ground lowers the raised gear and triggers "gear_down".
        fall(plane, 4.0);
        assertFalse(plane.getGearUp());
        assertTrue(gear.contains("gear_down"));
    }

    @Test
    void b29BrakeDragsGroundAndAirSpeedDrainsPowerAndLookChangesPickTheManeuverPose() {
        world(12);
        B29Entity braking = spawn(ModItems.B29_SPAWN_ITEM, 4, 4), rolling = spawn(ModItems.B29_SPAWN_ITEM, 4, 20);
        for (double y : new double[] {0.0, 6.0}) {
            for (B29Entity p : List.of(braking, rolling)) {
                // The pass runs first on the ground (y 0) and then in the air (y 6), with both
                // planes given the same velocity and power each time.
                p.m_6034_(p.m_20185_(), y, p.m_20189_());
                p.m_20256_(new Vec3(0.2, 0.0, 0.0));
                p.setPower(0.5F);
            }
            inputs(braking, "D");
            host.tick();
            // One tick of "D" keeps 0.982 of the rolling plane's speed on the ground but 0.995 in
            // the air, and drains power by 0.006 versus 0.002 from 0.5.
            assertEquals(y == 0.0 ? 0.982 : 0.995, braking.m_20184_().f_82479_ / rolling.m_20184_().f_82479_, 1.0E-6);
            assertEquals(y == 0.0 ? 0.494F : 0.498F, braking.getPower(), 1.0E-6F);
            assertEquals(0.5F, rolling.getPower());
        }
        assertEquals("animationbrake", playing(braking, "b29_brake"));

        // Yaw changes of 0.09 choose a turn even with a pitch change of 1.0, so turning wins over
        // pitch; pitch changes of 0.09 choose a pitch pose, negative for up; 0.07 in both axes is
        // below either threshold and gives no pose.
        assertEquals("animationturnright", look(rolling, 0.09F, 0.0F));
        assertEquals("animationturnleft", look(rolling, -0.09F, 1.0F));
        assertEquals("animationpitchup", look(rolling, 0.07F, -0.09F));
        assertEquals("animationpitchdown", look(rolling, -0.07F, 0.09F));
        assertNull(look(rolling, 0.07F, -0.07F));
    }

    private static void assertAt(double x, double y, double z, Entity e) {
        // Positions are compared by distance within 1e-6, and the message shows the actual
        // position.
        assertEquals(0.0, e.m_20182_().m_82554_(new Vec3(x, y, z)), 1.0E-6, e + " at " + e.m_20182_());
    }

    // An F-22 spawned beside the carrier, then let fall from 2 above the deck at the given deck point.
    private F22Entity landOnDeck(AircraftCarrierEntity carrier, double x, double z) {
        F22Entity jet = spawn(ModItems.F_22_SPAWN_ITEM, 30, 0);
        // The offsets are added to the carrier's x and z, so (2.0, 6.0) with the carrier at 0.5,
        // 0.5 puts the jet at (2.5, 6.5); after this one tick it is expected to rest at deck +
        // 0.03.
        jet.m_6034_(carrier.m_20185_() + x, carrier.getLandingDeckY() + 2.0, carrier.m_20189_() + z);
        host.tick();
        return jet;
    }

    @Test
    void carrierCarriesWhatStandsOnItsDeckAndAParkedF22KeepsItsDeckPoint() {
        world(12);
        AircraftCarrierEntity carrier = spawn(ModItems.AIRCRAFT_CARRIER_SPAWN_ITEM, 0, 0);
        double deck = carrier.getLandingDeckY();
        F22Entity parked = landOnDeck(carrier, 2.0, 6.0);
        assertAt(2.5, deck + 0.03, 6.5, parked);
        F22Entity raised = spawn(ModItems.F_22_SPAWN_ITEM, 30, 10);
        inputs(raised, "U");
        host.tick(32);
        assertTrue(raised.getGearUp());
        // A jet with its gear raised, dropped over the deck, falls through to the ground at y 0
        // instead of landing.
        raised.m_6034_(-1.5, 0.0, -9.5);
        fall(raised, deck + 2.0);
        assertEquals(0.0, raised.m_20186_());

        ServerPlayer onDeck = host.join(5.5, deck, 10.5).server(), below = host.join(5.5, deck - 2.0, 10.5).server();
        // Moving the carrier and turning it 90 degrees carries deck riders with it: onDeck's
        // offset (5, 10) from the old centre (0.5, 0.5) becomes (-10, 5), which added to (3.5,
        // 0.5) gives (-6.5, 5.5), while the player below the deck stays put.
        carrier.m_6034_(3.5, 0.0, 0.5);
        carrier.m_146922_(90.0F);
        host.tick();
        assertAt(-6.5, deck, 5.5, onDeck);
        assertAt(5.5, deck - 2.0, 10.5, below);
        // The parked jet follows the same rule: its offset (2, 6) becomes (-6, 2), giving (-2.5,
        // 2.5) at its deck height.
        assertAt(-2.5, deck + 0.03, 2.5, parked);
    }

    @Test
    void mannedF22StartsIn140TicksTaxisAndLaunchesPastTheLineOnlyAt042() {
        world(12);
        AircraftCarrierEntity carrier = spawn(ModItems.AIRCRAFT_CARRIER_SPAWN_ITEM, 0, 0);
        double deck = carrier.getLandingDeckY();
        F22Entity taxi = landOnDeck(carrier, 0.0, 0.0), launch = landOnDeck(carrier, 6.0, 39.6);
        players.server().m_7998_(taxi, true);
        host.join(0.5, 0, 0.5).server().m_7998_(launch, true);
        inputs(taxi, "F");
        inputs(launch, "F");
        host.tick(139);
        // After 139 ticks of "F" the jet has not moved, since its startup has not finished.
        assertAt(0.5, deck + 0.03, 0.5, taxi);
        inputs(launch, "");
        double z = taxi.m_20189_();
        String[] keys = {"F", "F", "", "D", "B"};
        // Forward speed grows by 0.032 per tick; no input keeps 0.94 of it; "D" applies 0.94 and
        // then 0.7; "B" takes off another 0.012.
        double[] steps = {0.032, 0.064, 0.064 * 0.94, 0.064 * 0.94 * 0.94 * 0.7, 0.064 * 0.94 * 0.94 * 0.7 - 0.012};
        for (int i = 0; i < keys.length; i++) {
            inputs(taxi, keys[i]);
            host.tick();
            assertEquals(steps[i], taxi.m_20189_() - z, 1.0E-6, "step " + i);
            z = taxi.m_20189_();
        }
        // Steering turns 1.8 degrees a tick scaled by speed / 0.82, at least by a quarter; left lowers the yaw.
        inputs(taxi, "FL");
        host.tick();
        // On the first turning tick the speed is low, so the quarter floor applies and the yaw
        // changes by -1.8 × 0.25 = -0.45.
        assertEquals(-1.8F * 0.25F, taxi.m_146908_(), 1.0E-5F);
        host.tick(9);
        float yaw = taxi.m_146908_();
        host.tick();
        // After 11 ticks of "F" the speed is about 0.0276 + 0.352 = 0.3796, so this tick turns
        // about 1.8 × 0.3796 / 0.82 ≈ 0.833 degrees.
        assertEquals(-1.8 * (steps[4] + 0.032 * 11) / 0.82, taxi.m_146908_() - yaw, 1.0E-4);

        // From deck z 39.6 the line is crossed in the 12th tick at 0.384, launched in the 14th at 0.448.
        inputs(launch, "F");
        host.tick(13);
        // 39.6 plus the carrier's 0.5 gives 40.1, and 13 ticks at speeds 0.032 × 1 to 13 add 0.032
        // × 91 to z.
        assertAt(6.5, deck + 0.03, 40.1 + 0.032 * 91, launch);
        host.tick();
        // On the launch tick the jet rises 0.82 without moving along z, leaving a velocity of (0,
        // 0.2, 0.78), power 0.7, and no ground contact.
        assertAt(6.5, deck + 0.85, 40.1 + 0.032 * 91, launch);
        assertEquals(0.0, launch.m_20184_().m_82554_(new Vec3(0.0, 0.2, 0.78)), 1.0E-6);
        assertEquals(0.7F, launch.getPower());
        assertFalse(launch.m_20096_());
    }

    @Test
    void f22BombDropsThroughTheNamedShot14TicksAfterTheBayOpensAndTheModelHidesTheRaisedGear() {
        world(12);
        F22Entity jet = spawn(ModItems.F_22_SPAWN_ITEM, 4, 4);
        ServerPlayer pilot = players.server();
        pilot.m_7998_(jet, true);
        host.tick();
        List<String> weapon = triggered(host.twin(jet), "f_22_weapon");
        // With the default weapon, shooting triggers "fire_gun" and records a shot at once.
        jet.vehicleShoot(pilot, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals(List.of("fire_gun"), weapon);
        assertEquals(1, jet.shots.size());
        jet.setSelectedWeapon(0, 1);
        // After weapon 1 is selected, each shot triggers "weapon_bay", and the bomb is recorded
        // only 6 + 7 + 1 = 14 ticks after the first one.
        jet.vehicleShoot(pilot, UUID.randomUUID(), Vec3.f_82478_);
        host.tick(6);
        jet.vehicleShoot(pilot, UUID.randomUUID(), Vec3.f_82478_);
        host.tick(7);
        assertEquals(List.of("fire_gun", "weapon_bay", "weapon_bay"), weapon);
        assertEquals(1, jet.shots.size());
        host.tick();
        assertEquals(2, jet.shots.size());
        assertEquals("Bomb", jet.shots.get(1).weaponName());
        assertEquals(pilot, jet.shots.get(1).shooter());
        // The second bay opening adds no further bomb within 20 more ticks.
        host.tick(20);
        assertEquals(2, jet.shots.size());

        CoreGeoBone scale = bone(jet, "f22_scale_root"), gear = bone(jet, "bone16");
        inputs(jet, "U");
        // Under "U" the gear is still down after 31 ticks and up after 32; bone16 becomes hidden,
        // together with its children, only once getGearUp is true.
        host.tick(31);
        host.renderFrame(0.0F);
        assertFalse(jet.getGearUp() || gear.isHidden());
        // f22_scale_root has a z scale of 2.5.
        assertEquals(2.5F, scale.getScaleZ());
        host.tick();
        host.renderFrame(0.0F);
        assertTrue(jet.getGearUp());
        assertTrue(gear.isHidden() && gear.isHidingChildren());
    }

    @Test
    void lethalHitSinksTheCarrierWhichThenTakesNoDamageDropsItsAircraftAndIsRemoved110BlocksDown() {
        world(12);
        AircraftCarrierEntity carrier = spawn(ModItems.AIRCRAFT_CARRIER_SPAWN_ITEM, 0, 0);
        F22Entity parked = landOnDeck(carrier, 0.0, 10.0);
        assertEquals("animationidle", playing(carrier, "aircraft_carrier_move"));
        List<ClientLevel.AddedParticle> smoke = host.clientLevel.addedParticles;
        smoke.clear();
        var sources = host.level.m_269111_();
        // A hit of 60 leaves 40 health; a further 40, which would reach zero, leaves 1 instead,
        // and any hit after that returns false.
        assertTrue(carrier.m_6469_(sources.m_269264_(), 60.0F));
        assertEquals(40.0F, carrier.getHealth());
        assertTrue(carrier.m_6469_(sources.m_269264_(), 40.0F));
        assertEquals(1.0F, carrier.getHealth());
        assertFalse(carrier.m_6469_(sources.m_269264_(), 40.0F));
        host.tick();
        // Sinking adds 0.0007 downward per tick (-0.0757, then -0.0764), pitches the carrier by
        // 0.035 and rolls it by 0.055, while its health stays at 1.
        assertEquals(-0.0757, carrier.m_20184_().f_82480_, 1.0E-9);
        assertEquals(0.035F, carrier.m_146909_(), 1.0E-6F);
        assertEquals(0.055F, Math.abs(carrier.getRoll()), 1.0E-6F);
        host.tick();
        assertEquals(-0.0764, carrier.m_20184_().f_82480_, 1.0E-9);
        assertEquals(1.0F, carrier.getHealth());
        // Within three ticks the client copy stops its move clip and smokes at the funnel and deck.
        host.tick();
        assertNull(playing(carrier, "aircraft_carrier_move"));
        assertEquals(Set.of(ParticleTypes.f_123762_, ParticleTypes.f_123796_), smoke.stream().map(ClientLevel.AddedParticle::particle).collect(Collectors.toSet()));
        // ticks starts at 3 for the ticks already run; the loop waits until the level no longer
        // finds the carrier by id, capped at 900.
        int ticks = 3;
        while (host.level.m_6815_(carrier.m_19879_()) != null && ticks < 900) {
            assertTrue(carrier.m_20186_() > -110.0);
            host.tick();
            ticks++;
        }
        // The carrier is removed only at or below y -110, and the parked jet is dropped to the
        // ground at y 0.
        assertTrue(carrier.m_213877_() && ticks < 900, "ticks " + ticks);
        assertTrue(carrier.m_20186_() <= -110.0);
        assertEquals(0.0, parked.m_20186_());
    }

    @Test
    void apacheRotorStartsOnTheEngineEdgeHoversTurnsOffAfterLandingAndAnEmptyCockpitClearsIt() {
        world(12);
        Ah64ApacheEntity heli = spawn(ModItems.AH_64_APACHE_SPAWN_ITEM, 4, 4);
        ServerPlayer pilot = players.server();
        pilot.m_7998_(heli, true);
        String c = "ah_64_apache_flight";
        heli.setEngineStart(true);
        // The startup clip plays for 39 ticks after the engine is turned on and has ended on the
        // 40th; hover mode then selects "animationfly".
        host.tick(39);
        assertEquals("animationstartup", playing(heli, c));
        host.tick();
        assertNull(playing(heli, c));
        heli.setHoverMode(true);
        host.tick();
        assertEquals("animationfly", playing(heli, c));
        heli.setHoverMode(false);
        // The client copy, a tick of motion ahead, touches down a tick before the server one.
        fall(heli, 3.0);
        assertEquals("animationturnoff", playing(heli, c));
        // The turn-off clip lasts 58 ticks after touchdown and does not restart over the next 50.
        host.tick(57);
        assertEquals("animationturnoff", playing(heli, c));
        host.tick();
        assertNull(playing(heli, c));
        host.tick(50);
        assertNull(playing(heli, c));

        // Turning the engine off and on again and then emptying the cockpit after 10 ticks clears
        // the clip, and re-seating the pilot shows the startup clip 35 ticks later.
        heli.setEngineStart(false);
        host.tick();
        heli.setEngineStart(true);
        host.tick(10);
        pilot.m_8127_();
        host.tick();
        assertNull(playing(heli, c));
        pilot.m_7998_(heli, true);
        host.tick(35);
        assertEquals("animationstartup", playing(heli, c));
    }

    @Test
    void apacheGunnerFiresTheCannonAndTheSeatKeyTogglesToTheOtherSeatWhenFree() {
        world(12);
        Ah64ApacheEntity heli = spawn(ModItems.AH_64_APACHE_SPAWN_ITEM, 4, 4);
        ServerPlayer pilot = players.server(), gunner = host.join(0.5, 0, 2.5).server();
        pilot.m_7998_(heli, true);
        gunner.m_7998_(heli, true);
        host.tick();
        List<String> fired = triggered(host.twin(heli), "ah_64_apache_weapon");
        // The pilot's shot does nothing; the gunner's shot triggers "fire_cannon", sends two
        // particle packets and records two shots.
        heli.vehicleShoot(pilot, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals(List.of(), fired);
        assertEquals(List.of(), host.level.sentParticles);
        heli.vehicleShoot(gunner, UUID.randomUUID(), Vec3.f_82478_);
        assertEquals(List.of("fire_cannon"), fired);
        assertEquals(2, host.level.sentParticles.size());
        assertEquals(2, heli.shots.size());

        var client = Minecraft.m_91087_().f_91074_;
        // The gunner stays in seat 1 while the pilot holds seat 0; once the pilot leaves, the key
        // switches between seats 0 and 1, and the server and the twin agree each time.
        pressSeatKey(Ah64ApacheClientControls.CHANGE_SEAT);
        assertEquals(1, heli.getSeatIndex(gunner));
        pilot.m_8127_();
        host.tick();
        for (int seat : new int[] {0, 1}) {
            pressSeatKey(Ah64ApacheClientControls.CHANGE_SEAT);
            assertEquals(seat, heli.getSeatIndex(gunner));
            assertEquals(seat, host.twin(heli).getSeatIndex(client));
        }
    }

    @Test
    void blackHawkPlaysRotorStartThenFliesPicksPosesAndItsSideGunnersSmoke() {
        world(12);
        BlackHawkEntity heli = spawn(ModItems.BLACK_HAWK_SPAWN_ITEM, 4, 4);
        heli.setEngineStart(true);
        host.tick();
        assertEquals("animationrotorstart", playing(heli, "black_hawk_flight"));
        heli.setEngineStartOver(true);
        host.tick();
        assertEquals("animationfly", playing(heli, "black_hawk_flight"));
        String m = "black_hawk_maneuver";
        // "LB" turns left, "R" turns right, and "LR" cancels out to no pose; with 0.3 upward
        // velocity and no input the pose is pitch-down.
        assertEquals("animationturnleft", drive(heli, "LB", m));
        assertEquals("animationturnright", drive(heli, "R", m));
        assertNull(drive(heli, "LR", m));
        heli.m_20256_(new Vec3(0.0, 0.3, 0.0));
        assertEquals("animationpitchdown", drive(heli, "", m));
        fall(heli, 6.0);
        heli.m_6034_(4.5, 6.0, 4.5);
        host.tick(4);
        assertEquals("animationpitchup", playing(heli, m));

        ServerPlayer gunner = players.server();
        gunner.m_7998_(heli, true);
        // Shots from seats 0 and 1 send no particle packets, while seats 2 and 3 send two each;
        // the list is cleared after each seat.
        for (int seat = 0; seat < 4; seat++) {
            heli.changeSeat(gunner, seat);
            heli.vehicleShoot(gunner, UUID.randomUUID(), Vec3.f_82478_);
            assertEquals(seat < 2 ? 0 : 2, host.level.sentParticles.size(), "seat " + seat);
            host.level.sentParticles.clear();
        }
    }

    @Test
    void blackHawkSeatKeyMovesToTheNextFreeOfSevenSeats() {
        world(12);
        BlackHawkEntity heli = spawn(ModItems.BLACK_HAWK_SPAWN_ITEM, 4, 4);
        ServerPlayer other = players.server(), rider = host.join(0.5, 0, 2.5).server();
        other.m_7998_(heli, true);
        rider.m_7998_(heli, true);
        host.tick();
        var client = Minecraft.m_91087_().f_91074_;
        // With seat 0 taken by the other player, the rider's key steps through 2 to 6 and then
        // wraps to 1, skipping the occupied seat.
        for (int seat : new int[] {2, 3, 4, 5, 6, 1}) {
            pressSeatKey(BlackHawkClientControls.CHANGE_SEAT);
            assertEquals(seat, heli.getSeatIndex(rider));
            assertEquals(seat, host.twin(heli).getSeatIndex(client));
        }
    }

    @Test
    void ussIndependenceIsDrawnWithTheAssetsNamedAfterIt() {
        world(12);
        USSIndependenceEntity ship = spawn(ModItems.USS_INDEPENDENCE_SPAWN_ITEM, 4, 4);
        host.renderFrame(0.0F);
        var renderer = (USSIndependenceRenderer) Minecraft.m_91087_().m_91290_().renderers.get(ship.m_6095_());
        // The texture, geo model and animation files all take their path from the entity's
        // registry id under the "sbwaddon" namespace.
        String id = ModEntities.USS_INDEPENDENCE.getId().m_135815_();
        assertEquals(new ResourceLocation("sbwaddon", "textures/entity/" + id + ".png"), renderer.renderType.texture);
        assertEquals(new ResourceLocation("sbwaddon", "geo/" + id + ".geo.json"), renderer.getGeoModel().getModelResource(ship));
        assertEquals(new ResourceLocation("sbwaddon", "animations/" + id + ".animation.json"), renderer.getGeoModel().getAnimationResource(ship));
    }
}
