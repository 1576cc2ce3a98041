/*
 * Moves the local player between HumveeEntity seats when a key is pressed. At the END phase of
 * each client tick it checks that the player rides a Humvee and that f_91080_ is null. It then
 * handles each pending CHANGE_SEAT press by finding the next empty seat. The seat change is sent
 * to the server with ChangeVehicleSeatMessage and applied locally at the same time.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.network.NetworkRegistry;
import com.atsuishio.superbwarfare.network.message.send.ChangeVehicleSeatMessage;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "sbwaddon", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HumveeClientControls {

    /**
     * Must match the five seats HumveeEntity creates with initSeatData(5); a smaller value would
     * make the higher seats unreachable, since floorMod only yields 0 to SEAT_COUNT - 1.
     */
    private static final int SEAT_COUNT = 5;

    public static final KeyMapping CHANGE_SEAT = new KeyMapping(
            "key.sbwaddon.change_humvee_seat",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_DOWN,
            "key.categories.sbwaddon"
    );

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (minecraft.f_91080_ != null || player == null || !(player.m_20202_() instanceof HumveeEntity humvee)) {
            return;
        }

        // Looping until CHANGE_SEAT.m_90859_() returns false moves one seat per pass.
        while (CHANGE_SEAT.m_90859_()) {
            int currentSeat = humvee.getSeatIndex(player);

            // Move to the next free seat, wrapping around.
            for (int offset = 1; offset <= SEAT_COUNT; offset++) {
                // floorMod wraps past the last seat: from seat 4, offset 1 gives 0 and offset 2
                // gives 1. Offset 5 lands on the current seat again. When no checked seat is
                // empty, nothing is sent and the player stays where they are.
                int nextSeat = Math.floorMod(currentSeat + offset, SEAT_COUNT);
                if (humvee.getNthEntity(nextSeat) != null) {
                    continue;
                }

                // The local changeSeat matches the request sent to the server, so the client's
                // seat changes at once.
                NetworkRegistry.PACKET_HANDLER.sendToServer(new ChangeVehicleSeatMessage(nextSeat));
                humvee.changeSeat(player, nextSeat);
                break;
            }
        }
    }
}
