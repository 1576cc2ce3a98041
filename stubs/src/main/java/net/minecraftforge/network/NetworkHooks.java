// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkHooks: opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_)
            return;
        if (player.f_36096_ != player.f_36095_)
            player.m_6915_();
        int id = player.nextContainerCounter();
        // Unlike Forge, which throws, this stub puts no 32600-byte limit on the extra data.
        FriendlyByteBuf extra = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extra);
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        // Forge also runs initMenu and posts PlayerContainerEvent.Open here, but this stub does
        // neither.
        player.f_36096_ = menu;
        player.f_8906_.m_9829_(new PlayMessages.OpenContainer(menu.m_6772_(), id, containerSupplier.m_5446_(), extra));
    }
}
