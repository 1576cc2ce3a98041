// Stand-in for Minecraft 1.20.1 net.minecraft.core.Registry (SRG names).
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    /** The entry with that id; null, or the default entry of a defaulted registry, when absent. */
    T m_7745_(ResourceLocation id);

    Set<ResourceLocation> m_6566_();

    /** The holder of that key; throws when the key has no entry. */
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
