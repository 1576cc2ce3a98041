// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer (SRG names): one level and its players, ticked by the host.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;

    public void setOverworld(ServerLevel level) {
        this.overworld = level;
    }

    /**
     * Ignores the key and always returns the overworld, unlike the real per-dimension lookup.
     */
    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** One server tick: ServerTickEvent START, the level's entities (players included), ServerTickEvent END. */
    public void m_5705_() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
