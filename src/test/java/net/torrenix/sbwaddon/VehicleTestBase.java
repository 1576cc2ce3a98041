/*
 * Helpers shared by the vehicle tests. world() builds the world and joins the player, and spawn()
 * uses a spawn item and returns the newest entity. drive() sets the six inputs, ticks once and
 * reports what a named controller plays on the client copy. bone() reads a bone from the model
 * registered for the vehicle's type. pressSeatKey() ticks with a seat key held and then drops
 * leftover clicks on all three seat mappings.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// Drives vehicles through the stand-in host: a world with a joined player, spawn items, client animation and model bones.
abstract class VehicleTestBase {
    /**
     * Degrees-to-radians factor, pi / 180 as a float.
     */
    static final float RAD = 0.017453292F;
    protected Host host;
    protected Host.Players players;

    protected void world(int height) {
        host = Host.get();
        host.newWorld(-4, height);
        // The player joins at (0.5, 0, 0.5), the centre of block (0, 0, 0). height is passed on to
        // newWorld.
        players = host.join(0.5, 0, 0.5);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Entity> T spawn(RegistryObject<Item> item, int x, int z) {
        players.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        // Clicks the top face of the block at (x, -1, z), so the vehicle is placed over that
        // column.
        host.useItemOn(players, InteractionHand.MAIN_HAND, new BlockPos(x, -1, z), Direction.UP);
        List<Entity> all = host.level.allEntities();
        host.tick();
        // The list is read after the click but before the tick, and its last entry is returned, so
        // the spawned vehicle must be the newest entity. The unchecked cast only fails at the
        // caller, when the result is assigned to the wrong type.
        return (T) all.get(all.size() - 1);
    }

    protected static AnimationController<?> controller(Entity vehicle, String name) {
        GeoVehicleEntity v = (GeoVehicleEntity) vehicle;
        // The manager is found by the entity's id in its own instance cache, and the controller by
        // name. An unknown name gives null.
        return v.getAnimatableInstanceCache().getManagerForId(v.m_19879_()).getAnimationControllers().get(name);
    }

    // The animation the client copy's controller was given in a rendered frame, null when its handler stopped it.
    protected String playing(Entity vehicle, String name) {
        // A frame is rendered first, so the controller's handler has just run and lastPlayState is
        // current.
        host.renderFrame(0.0F);
        AnimationController<?> c = controller(host.twin(vehicle), name);
        // Only the first stage's name is returned, so a chained animation reports just its first
        // part.
        return c.lastPlayState == PlayState.STOP ? null : c.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    protected static List<String> triggered(Entity twin, String name) {
        return controller(twin, name).triggered;
    }

    @SuppressWarnings("unchecked")
    protected static CoreGeoBone bone(Entity vehicle, String name) {
        // The renderer is looked up by entity type, so the bone belongs to the one model shared by
        // every entity of that type.
        GeoModel<?> model = ((GeoEntityRenderer<?>) Minecraft.m_91087_().m_91290_().renderers.get(vehicle.m_6095_())).getGeoModel();
        return model.getAnimationProcessor().getBone(name);
    }

    protected static void inputs(GeoVehicleEntity v, String keys) {
        // Each letter present turns its input on and each missing letter turns it off. "" releases
        // all six, and "FL" is forward plus left.
        v.setForwardInputDown(keys.contains("F"));
        v.setBackInputDown(keys.contains("B"));
        v.setLeftInputDown(keys.contains("L"));
        v.setRightInputDown(keys.contains("R"));
        v.setUpInputDown(keys.contains("U"));
        v.setDownInputDown(keys.contains("D"));
    }

    protected String drive(GeoVehicleEntity v, String keys, String controller) {
        inputs(v, keys);
        host.tick();
        return playing(v, controller);
    }

    protected void fall(Entity v, double height) {
        // Keeps x and z, sets y to height, then ticks until the vehicle is on the ground. At least
        // one tick always runs.
        v.m_6034_(v.m_20185_(), height, v.m_20189_());
        do
            host.tick();
        while (!v.m_20096_());
    }

    // A seat-change key press handled in the next tick; every mapping on the same key gets the click, so the others are emptied.
    protected void pressSeatKey(KeyMapping key) {
        host.pressKey(key);
        host.tick();
        host.releaseKey(key);
        for (KeyMapping k : List.of(Ah64ApacheClientControls.CHANGE_SEAT, HumveeClientControls.CHANGE_SEAT, BlackHawkClientControls.CHANGE_SEAT))
            while (k.m_90859_()) {
            }
    }
}
