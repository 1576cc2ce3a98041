// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundSystemChatPacket: chat or action-bar text.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSystemChatPacket(Component content, boolean overlay) implements Packet<Object> {
}
