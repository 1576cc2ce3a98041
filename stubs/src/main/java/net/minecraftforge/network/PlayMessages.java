// Stand-in for Forge 1.20.1 net.minecraftforge.network.PlayMessages: entity spawn data and the open-menu message.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class PlayMessages {
    public static class SpawnEntity {
        private final int entityId;

        public SpawnEntity(Entity e) {
            // Only the entity id is kept; Forge's message also carries the entity's type,
            // position, rotation, velocity and spawn data.
            this.entityId = e.m_19879_();
        }
    }

    /** On the client: the menu is built from its type with the sent data, and the screen registered for the type opens on it. */
    public record OpenContainer(MenuType<?> type, int windowId, Component name, FriendlyByteBuf additionalData) implements Packet<LocalPlayer> {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void m_5797_(LocalPlayer player) {
            Minecraft mc = Minecraft.m_91087_();
            MenuScreens.getScreenFactory((MenuType) type, mc, windowId, name).ifPresent(f -> {
                AbstractContainerMenu menu = type.create(windowId, player.m_150109_(), new FriendlyByteBuf(additionalData.unwrap().copy()));
                Screen screen = (Screen) ((MenuScreens.ScreenConstructor) f).m_96214_(menu, player.m_150109_(), name);
                player.f_36096_ = menu;
                mc.m_91152_(screen);
            });
        }
    }
}
