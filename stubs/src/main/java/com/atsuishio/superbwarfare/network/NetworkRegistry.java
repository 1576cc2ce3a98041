// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.network.NetworkRegistry: the mod's channel and its messages.
package com.atsuishio.superbwarfare.network;

import com.atsuishio.superbwarfare.network.message.send.ChangeVehicleSeatMessage;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final SimpleChannel PACKET_HANDLER = net.minecraftforge.network.NetworkRegistry.newSimpleChannel(
            new ResourceLocation("superbwarfare", "main"), () -> "1", "1"::equals, "1"::equals);

    static {
        // Only this one message is registered, whereas the mod's real channel carries many.
        PACKET_HANDLER.registerMessage(0, ChangeVehicleSeatMessage.class, ChangeVehicleSeatMessage::encode, ChangeVehicleSeatMessage::decode,
                ChangeVehicleSeatMessage::handler);
    }
}
