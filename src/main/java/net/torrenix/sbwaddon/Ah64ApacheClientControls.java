/*
 * Client-side tick handler that lets a player riding an Ah64ApacheEntity press a key to swap
 * between seat 0 and seat 1. At the end of each client tick, when minecraft.f_91080_ is null, it
 * drains every queued press of the key. Each press that finds the other seat empty tells the
 * server and also moves the player locally.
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

@Mod.EventBusSubscriber(modid = "sbwaddon", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class Ah64ApacheClientControls {
    /**
     * Defaults to the down-arrow key and is listed under the key.categories.sbwaddon category.
     */
    public static final KeyMapping CHANGE_SEAT = new KeyMapping(
            "key.sbwaddon.change_apache_seat",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_DOWN,
            "key.categories.sbwaddon"
    );

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase keeps the handler to one pass per tick instead of one per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (minecraft.f_91080_ == null && player != null && player.m_20202_() instanceof Ah64ApacheEntity apache) {
            // Toggle between pilot and gunner seat, only if the other seat is free
            while (CHANGE_SEAT.m_90859_()) {
                int currentSeatIndex = apache.getSeatIndex(player);
                // Any index other than 0 maps to 0, so seat 1 goes to 0 and seat 0 goes to 1.
                int destinationSeatIndex = currentSeatIndex == 0 ? 1 : 0;
                // continue rather than break, so every queued press is still consumed this tick
                // and none carry over.
                if (apache.getNthEntity(destinationSeatIndex) != null) continue;

                // The server is told first and the local change follows at once, so the client
                // shows the switch without waiting for a reply.
                NetworkRegistry.PACKET_HANDLER.sendToServer(new ChangeVehicleSeatMessage(destinationSeatIndex));
                apache.changeSeat(player, destinationSeatIndex);
            }
        }
    }
}
