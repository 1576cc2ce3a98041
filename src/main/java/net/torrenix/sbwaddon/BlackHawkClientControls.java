/*
 * At the end of each client tick, when minecraft.f_91080_ is null, a local player exists and its
 * m_20202_() is a BlackHawkEntity, each pending CHANGE_SEAT press (Down arrow by default) moves
 * the player to the next seat whose getNthEntity is null. The choice is sent to the server as a
 * ChangeVehicleSeatMessage and applied locally at once.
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
public class BlackHawkClientControls {
    private static final int SEAT_COUNT = 7;
    public static final KeyMapping CHANGE_SEAT = new KeyMapping(
            "key.sbwaddon.change_black_hawk_seat",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_DOWN,
            "key.categories.sbwaddon");

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (minecraft.f_91080_ != null || player == null || !(player.m_20202_() instanceof BlackHawkEntity blackHawk)) {
            return;
        }

        while (CHANGE_SEAT.m_90859_()) {
            int currentSeat = blackHawk.getSeatIndex(player);
            // floorMod keeps the index in 0..6 even for a negative seat index. From seat 5 the
            // offsets try 6, 0, 1, 2, 3, 4 and finally 5; the first free seat is taken, and if
            // none is free, that press does nothing.
            for (int offset = 1; offset <= SEAT_COUNT; offset++) {
                int destinationSeat = Math.floorMod(currentSeat + offset, SEAT_COUNT);
                if (blackHawk.getNthEntity(destinationSeat) == null) {
                    NetworkRegistry.PACKET_HANDLER.sendToServer(new ChangeVehicleSeatMessage(destinationSeat));
                    blackHawk.changeSeat(player, destinationSeat);
                    break;
                }
            }
        }
    }
}
