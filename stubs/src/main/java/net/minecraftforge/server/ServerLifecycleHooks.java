// Stand-in for Forge 1.20.1 net.minecraftforge.server.ServerLifecycleHooks.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /**
     * Forge sets the server itself at startup and has no public setter.
     */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
