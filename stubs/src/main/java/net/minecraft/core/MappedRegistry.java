// Stand-in for Minecraft 1.20.1 net.minecraft.core.MappedRegistry, also serving Forge's IForgeRegistry view of it.
package net.minecraft.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Function<ResourceKey<T>, T> lookup;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    /** lookup, when given, loads entries that are not registered (a data-driven registry); defaultId names a defaulted registry's fallback. */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId, Function<ResourceKey<T>, T> lookup) {
        this.key = key;
        this.defaultId = defaultId;
        this.lookup = lookup;
    }

    /**
     * No frozen state: Minecraft's MappedRegistry rejects registration once frozen, while this
     * stub always accepts a new id.
     */
    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        T v = byId.get(id);
        return v == null && defaultId != null ? byId.get(defaultId) : v;
    }

    @Override
    public Set<ResourceLocation> m_6566_() {
        return byId.keySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        // Unlike Minecraft, which only finds registered entries, a key with no entry is loaded
        // through lookup and registered before its holder is made.
        return holders.computeIfAbsent(k.m_135782_(), id -> {
            T v = byId.get(id);
            if (v == null && lookup != null) {
                v = lookup.apply(k);
                register(id, v);
            }
            if (v == null)
                throw new IllegalStateException("Missing key in " + key + ": " + k);
            return new Holder.Reference<>(k, v);
        });
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }

    @Override
    public T getValue(ResourceLocation id) {
        return m_7745_(id);
    }

    @Override
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Collection<T> getValues() {
        return byId.values();
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceKey<Registry<T>> getRegistryKey() {
        return (ResourceKey<Registry<T>>) key;
    }
}
