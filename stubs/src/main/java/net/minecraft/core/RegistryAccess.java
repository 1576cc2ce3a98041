// Stand-in for Minecraft 1.20.1 net.minecraft.core.RegistryAccess (SRG names).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** The built-in registries together with the data-driven ones (biomes), looked up by registry key. */
    RegistryAccess BUILTIN = new RegistryAccess() {
    };

    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> r = BuiltInRegistries.f_257047_.m_7745_(key.m_135782_());
        if (r == null)
            throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) r;
    }
}
