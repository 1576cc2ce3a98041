// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.network.message.send.ChangeVehicleSeatMessage: a rider asks the server for another seat.
package com.atsuishio.superbwarfare.network.message.send;

import java.util.function.Supplier;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ChangeVehicleSeatMessage {
    private final int index;

    public ChangeVehicleSeatMessage(int index) {
        this.index = index;
    }

    public static void encode(ChangeVehicleSeatMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.index);
    }

    public static ChangeVehicleSeatMessage decode(FriendlyByteBuf buffer) {
        return new ChangeVehicleSeatMessage(buffer.readInt());
    }

    public static void handler(ChangeVehicleSeatMessage message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null && player.m_20202_() instanceof GeoVehicleEntity vehicle)
                vehicle.changeSeat(player, message.index);
        });
        context.get().setPacketHandled(true);
    }
}
