// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializer (SRG names).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** A copy for sending to the other side (values here are immutable). */
    default T m_7020_(T value) {
        return value;
    }
}
