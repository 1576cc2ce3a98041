// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.Packet: a packet whose handle runs its effect on the receiving side.
package net.minecraft.network.protocol;

public interface Packet<T> {
    /**
     * Does nothing here; in the real interface handle is abstract.
     */
    default void m_5797_(T listener) {
    }
}
