// Stand-in for Minecraft 1.20.1 net.minecraft.server.players.PlayerList (SRG names).
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        // Lists only overworld players, unlike the game's list of every connected player.
        return server.m_129783_() == null ? List.of() : server.m_129783_().m_6907_();
    }
}
