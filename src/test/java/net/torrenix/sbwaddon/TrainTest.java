/*
 * Tests train tracks, the train and the flatbed in a new world with one joined player. Track
 * pieces and spawn items are both used on the top face of the block under the target spot. Each
 * new vehicle is found as the entity that was not in the level before the click. Each test then
 * ticks the host and checks positions, yaws and velocities against tight tolerances, so the
 * numbers in the assertions are the mod's tuning values. world() runs before every test, so tracks
 * and vehicles never carry over from one test to the next.
 */
package net.torrenix.sbwaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainTest {
    private Host host;
    private Host.Players players;

    @BeforeEach
    void world() {
        // Runs before each test, so every test starts from its own newWorld call and a newly
        // joined player.
        host = Host.get();
        host.newWorld(-4, 12);
        players = host.join(0.5, 0, -6.5);
    }

    /** The player looks along yRot and right-clicks the top of the block below pos with the item. */
    private void place(Item item, float yRot, int x, int y, int z) {
        // Both the server player and the client player get the same yaw, so their looks stay in
        // step. Only the server player receives the stack on the next line.
        for (Player p : List.of(players.server(), players.client()))
            p.m_146922_(yRot);
        players.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The click targets y - 1 with face UP, so the piece lands at (x, y, z). For example,
        // place(item, 90, 0, 0, 0) clicks the top of (0, -1, 0), and the first test then finds the
        // track at (0, 0, 0).
        host.useItemOn(players, InteractionHand.MAIN_HAND, new BlockPos(x, y - 1, z), Direction.UP);
    }

    /**
     * Places one piece for each x from x0 to x1 inclusive, all at the same y, z and look. For
     * example, line(track, -90, 0, 29, 0, 0) lays 30 pieces.
     */
    private void line(Item item, float yRot, int x0, int x1, int y, int z) {
        for (int x = x0; x <= x1; x++)
            place(item, yRot, x, y, z);
    }

    /** The spawn item used on the top of the block below (x, y, z); returns the new vehicle. */
    private <T extends Entity> T spawn(Item item, Class<T> type, int x, int y, int z) {
        // The entity list is taken before the click, so the result is the first entity not in it.
        // orElseThrow fails the test if nothing was spawned, and the cast fails if the new entity
        // is of another type.
        List<Entity> before = host.level.allEntities();
        // Spawn items are always used looking at yaw 0.
        place(item, 0.0F, x, y, z);
        return host.level.allEntities().stream().filter(e -> !before.contains(e)).map(type::cast).findFirst().orElseThrow();
    }

    private static double speed(Entity e) {
        return e.m_20184_().m_165924_();
    }

    @Test
    void trackItemsPlaceFacingTheLookAndTheModelAndRendererFollowTheBlock() {
        // Each piece gets its own x and look, and the table below gives the facing each one must
        // end with: look 90 gives WEST for the straight piece, -90 gives EAST for the turn and 180
        // gives NORTH for the slope.
        place(ModItems.TRAIN_TRACK.get(), 90.0F, 0, 0, 0);
        place(ModItems.TRAIN_TURN_TRACK.get(), -90.0F, 1, 0, 0);
        place(ModItems.TRAIN_SLOPE_TRACK.get(), 180.0F, 2, 0, 0);
        // Ticked once before the loop, which reads block entities from host.clientLevel as well as
        // the server level.
        host.tick();
        TrainTrackModel model = new TrainTrackModel();
        // The renderer registered for the track block entity type is fetched once. Its facing
        // field is read after each render call in the loop, so it holds the facing of the block
        // drawn last.
        TrainTrackRenderer renderer = assertInstanceOf(TrainTrackRenderer.class, Minecraft.m_91087_().m_167982_().renderers.get(ModBlockEntities.TRAIN_TRACK.get()));
        // Columns: the block, its FACING on the server state, the model path under the sbwaddon
        // namespace, and the facing the renderer saw. The turn track is the only row where the
        // renderer facing (WEST) differs from the block facing (EAST).
        Object[][] expected = {{ModBlocks.TRAIN_TRACK.get(), Direction.WEST, "geo/traintrack.geo.json", Direction.WEST},
                {ModBlocks.TRAIN_TURN_TRACK.get(), Direction.EAST, "geo/traintrackturn.geo.json", Direction.WEST},
                {ModBlocks.TRAIN_SLOPE_TRACK.get(), Direction.NORTH, "geo/traintrackslope.geo.json", Direction.NORTH}};
        for (int x = 0; x < 3; x++) {
            BlockPos pos = new BlockPos(x, 0, 0);
            BlockState state = host.level.m_8055_(pos);
            assertSame(expected[x][0], state.m_60734_());
            assertEquals(expected[x][1], state.m_61143_(TrainTrackBlock.FACING));
            assertInstanceOf(TrainTrackBlockEntity.class, host.level.m_7702_(pos));
            TrainTrackBlockEntity be = assertInstanceOf(TrainTrackBlockEntity.class, host.clientLevel.m_7702_(pos));
            assertEquals("sbwaddon:" + expected[x][2], model.getModelResource(be).toString());
            Minecraft.m_91087_().m_167982_().render(be, 0.0F);
            assertEquals(expected[x][3], renderer.facing);
        }
        // Placing is expected to use up the single item that place() puts in the main hand, so the
        // last held stack reads 0.
        assertEquals(0, players.server().m_21205_().m_41613_());
    }

    @Test
    void trainOnStraightTrackSpeedsUpCoastsBrakesAndSlowsOffTheTrack() {
        // Thirty pieces from x 0 to 29 on z 0, laid with look -90, so the line runs along x, the
        // axis whose velocity the test checks.
        line(ModItems.TRAIN_TRACK.get(), -90.0F, 0, 29, 0, 0);
        // Spawned at z 1.5, one block off the line's centre at 0.5. Pulling it 78% of that gap
        // gives 1.5 - 0.78 = 0.72, which is asserted after the first tick.
        TrainEntity train = spawn(ModItems.TRAIN_SPAWN_ITEM.get(), TrainEntity.class, 1, 0, 1);
        // The server player boards the train and must then come back as the controlling passenger.
        players.server().m_7998_(train, true);
        assertSame(players.server(), train.m_6688_());
        // Forward is set on the train's input flag directly rather than through keys, so ticking
        // alone drives the train.
        train.setForwardInputDown(true);
        host.tick();
        // Put down beside the line: pulled 78% of the way onto its centre line, yaw turning 6 degrees toward it.
        assertEquals(0.72, train.m_20189_(), 1e-9);
        assertEquals(-6.0F, train.m_146908_());
        // Ticks 2 to 40: x velocity is 0.018 times the tick count, capped at 0.62. 0.018 * 34 =
        // 0.612 is still under the cap, and 0.018 * 35 = 0.63 is the first value over it, so from
        // tick 35 on it reads 0.62.
        for (int t = 2; t <= 40; t++) {
            host.tick();
            assertEquals(Math.min(0.018 * t, 0.62), train.m_20184_().f_82479_, 1e-9);
        }
        // By tick 40 the yaw has finished turning onto the line (-90), and z sits on the line's
        // centre at 0.5.
        assertEquals(-90.0F, train.m_146908_());
        assertEquals(0.5, train.m_20189_(), 1e-9);
        // With forward released, each tick keeps 99.4% of the x velocity, so 0.62 becomes 0.61628.
        train.setForwardInputDown(false);
        for (int t = 0; t < 3; t++) {
            double before = train.m_20184_().f_82479_;
            host.tick();
            assertEquals(before * 0.994, train.m_20184_().f_82479_, 1e-9);
        }
        // Both pedals down: they cancel, the train coasts.
        train.setBackInputDown(true);
        train.setForwardInputDown(true);
        double coast = train.m_20184_().f_82479_;
        host.tick();
        assertEquals(coast * 0.994, train.m_20184_().f_82479_, 1e-9);
        // Only back is down now. Velocity falls by 0.022 per tick until it is clamped at -0.341,
        // and the loop ends on the tick that reaches the clamp.
        train.setForwardInputDown(false);
        while (train.m_20184_().f_82479_ > -0.341) {
            double before = train.m_20184_().f_82479_;
            host.tick();
            assertEquals(Math.max(before - 0.022, -0.341), train.m_20184_().f_82479_, 1e-9);
        }
        // Three more ticks check that the clamp holds and that reversing leaves the yaw at -90.
        host.tick(3);
        assertEquals(-0.341, train.m_20184_().f_82479_, 1e-9);
        assertEquals(-90.0F, train.m_146908_());
        // Backing off the start of the line: once no track is within reach the motion left after the
        // base's ground friction (x0.8) drops to 35%.
        while (train.m_20184_().f_82479_ == -0.341)
            host.tick();
        // Out of the 3-block track search from the first piece (x = 0) just now.
        assertTrue(train.m_20185_() < -3.0 && train.m_20185_() > -3.341, train.toString());
        // On the first tick with no track in reach, x velocity is -0.341 * 0.8 * 0.35 = -0.09548.
        assertEquals(-0.341 * 0.8 * 0.35, train.m_20184_().f_82479_, 1e-9);
    }

    @Test
    void trainTakesTheTurnsPerpendicularExitAndClimbsSlopesNoseUp() {
        // The turn lies one block past the line's end: a straight piece right next to it in line outscores it (see report).
        line(ModItems.TRAIN_TRACK.get(), -90.0F, 0, 4, 0, 0);
        // The turn sits at x 6, one block past the line's last piece at x 4. The straight pieces
        // at x 6, z 1 to 9 lead away from it along +z.
        place(ModItems.TRAIN_TURN_TRACK.get(), 90.0F, 6, 0, 0);
        for (int z = 1; z < 10; z++)
            place(ModItems.TRAIN_TRACK.get(), 0.0F, 6, 0, z);
        line(ModItems.TRAIN_TRACK.get(), -90.0F, 0, 4, 0, -8);
        // Three slopes, each one block higher than the last (x 5, 6, 7 at y 0, 1, 2), then a flat
        // line at y 3 from x 8 to 12, all on z -8.
        for (int i = 0; i < 3; i++)
            place(ModItems.TRAIN_SLOPE_TRACK.get(), -90.0F, 5 + i, i, -8);
        line(ModItems.TRAIN_TRACK.get(), -90.0F, 8, 12, 3, -8);
        // The click lands on the top face of the track piece at (0, 0, 0), and likewise on the
        // lower line at z -8.
        TrainEntity turning = spawn(ModItems.TRAIN_SPAWN_ITEM.get(), TrainEntity.class, 0, 1, 0);
        TrainEntity climbing = spawn(ModItems.TRAIN_SPAWN_ITEM.get(), TrainEntity.class, 0, 1, -8);
        turning.setForwardInputDown(true);
        climbing.setForwardInputDown(true);
        // maxTurn is the turning train's largest yaw change in one tick. minPitch and maxY are the
        // climbing train's most negative pitch and highest y.
        float maxTurn = 0.0F, minPitch = 0.0F;
        double maxY = 0.0;
        for (int t = 0; t < 45; t++) {
            float yaw = turning.m_146908_();
            host.tick();
            // Forward is released after tick 12, so the turning train coasts through the turn for
            // the remaining ticks.
            if (t == 12)
                turning.setForwardInputDown(false);
            maxTurn = Math.max(maxTurn, Math.abs(turning.m_146908_() - yaw));
            minPitch = Math.min(minPitch, climbing.m_146909_());
            maxY = Math.max(maxY, climbing.m_20186_());
        }
        // Yaw changes by at most 13 degrees per tick. It ends at 0 on the exit line, with x held
        // at that line's centre 6.5 and z still growing past 2.
        assertEquals(13.0F, maxTurn);
        assertEquals(0.0F, turning.m_146908_());
        assertEquals(6.5, turning.m_20185_(), 1e-6);
        assertTrue(turning.m_20189_() > 2.0 && turning.m_20184_().f_82481_ > 0.0, turning.toString());
        // Nose-up shows as negative pitch, -18 at its steepest. A maxY above 2.5 means the climber
        // went up the slopes toward the y 3 line.
        assertEquals(-18.0F, minPitch);
        assertTrue(maxY > 2.5, "climbed " + maxY);
    }

    @Test
    void flatbedCouplesTrailsAndTurnsBehindALiveTrainAndLetsAFarOneGo() {
        // No track is laid, so the flatbeds are tested only on how they follow the train.
        TrainEntity train = spawn(ModItems.TRAIN_SPAWN_ITEM.get(), TrainEntity.class, 0, 0, 0);
        FlatbedEntity far = spawn(ModItems.FLATBED_SPAWN_ITEM.get(), FlatbedEntity.class, 0, 0, -20);
        // This flatbed starts at z 12.5, which is 22.7 from its spot 10.7 behind the train at z
        // -10.2. That is more than 9, so the first tick snaps it there.
        FlatbedEntity flatbed = spawn(ModItems.FLATBED_SPAWN_ITEM.get(), FlatbedEntity.class, 0, 0, 12);
        host.tick();
        // 20 blocks behind the resting train, beyond the 16-block find reach: it stays uncoupled where it was placed.
        assertFalse(far.m_20068_());
        assertEquals(new Vec3(0.5, 0.0, -19.5), far.m_20182_());
        // The coupled flatbed gives true here and the far one false. The same check gives false
        // again once the train leaves reach at the end.
        assertTrue(flatbed.m_20068_());
        assertEquals(new Vec3(0.5, 0.0, 0.5 - 10.7), flatbed.m_20182_());
        // Moving the train to z 2.5 leaves the flatbed 12.7 from it, 2 more than the 10.7 spacing.
        // Closing 45% moves it 0.45 * 2 = 0.9.
        train.m_6034_(0.5, 0.0, 2.5);
        host.tick();
        // 2 blocks short: closes 45% of the gap.
        assertEquals(0.5 - 10.7 + 0.9, flatbed.m_20189_(), 1e-9);
        // Sixty ticks settle it exactly 10.7 behind, at z 2.5 - 10.7 = -8.2.
        host.tick(60);
        assertEquals(2.5 - 10.7, flatbed.m_20189_(), 1e-6);
        // Half a block more closes only 0.28 * 0.5 = 0.14, a smaller share than the 45% taken of a
        // 2-block gap.
        train.m_6034_(0.5, 0.0, 3.0);
        host.tick();
        // Half a block short: closes 28%.
        assertEquals(2.5 - 10.7 + 0.28 * 0.5, flatbed.m_20189_(), 1e-6);
        // After the train turns to yaw 30, the flatbed's yaw is 18 after one tick and matches 30
        // after the next.
        train.m_146922_(30.0F);
        host.tick();
        assertEquals(18.0F, flatbed.m_146908_());
        host.tick();
        assertEquals(30.0F, flatbed.m_146908_());
        train.m_6034_(0.5, 0.0, -7.0);
        host.tick();
        // More than 9 blocks away: snaps 10.7 behind the train along its yaw.
        Vec3 behind = new Vec3(Math.sin(Math.toRadians(30.0)), 0.0, -Math.cos(Math.toRadians(30.0))).m_82490_(10.7);
        // behind is (sin 30°, -cos 30°) scaled by 10.7, about (5.35, -9.27), added to the train's
        // position. The flatbed must be within 0.001 of that point.
        assertEquals(0.0, flatbed.m_20182_().m_82554_(train.m_20182_().m_82549_(behind)), 1e-3);
        // left records where the flatbed is let go. Moving the train to z 60, past the 16-block
        // reach, uncouples it, and it stays at that x and z.
        Vec3 left = flatbed.m_20182_();
        train.m_6034_(0.5, 0.0, 60.0);
        host.tick();
        assertFalse(flatbed.m_20068_());
        assertEquals(left.f_82479_, flatbed.m_20185_(), 1e-9);
        assertEquals(left.f_82481_, flatbed.m_20189_(), 1e-9);
    }
}
