// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.SynchedEntityData (SRG names): values the host copies to the client twin.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // One counter shared by every class, unlike Minecraft, which numbers ids per entity class
        // from its parent's last id.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.m_135015_()))
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        DataItem<?> item = items.get(key.m_135015_());
        if (item == null)
            throw new IllegalArgumentException("Could not find key " + key.m_135015_() + " for " + entity.getClass());
        return (T) item.value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_276349_(key, value, false);
    }

    @SuppressWarnings("unchecked")
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = (DataItem<T>) items.get(key.m_135015_());
        if (item == null)
            throw new IllegalArgumentException("Could not find key " + key.m_135015_() + " for " + entity.getClass());
        if (force || !java.util.Objects.equals(item.value, value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(key);
        }
    }

    /** Dirty values to send to the other side, now marked clean. */
    public List<DataItem<?>> m_135378_() {
        List<DataItem<?>> out = new ArrayList<>();
        for (DataItem<?> i : items.values())
            if (i.dirty) {
                i.dirty = false;
                out.add(i);
            }
        // Returns an empty list when nothing is dirty, where Minecraft returns null.
        return out;
    }

    /** Every value, for a twin that is being created. */
    public List<DataItem<?>> m_252804_() {
        // Clears dirty flags and returns all items, where Minecraft returns only values changed
        // from their defaults.
        items.values().forEach(i -> i.dirty = false);
        return new ArrayList<>(items.values());
    }

    /** Applies values received from the other side. */
    @SuppressWarnings("unchecked")
    public void m_135356_(List<DataItem<?>> values) {
        for (DataItem<?> v : values) {
            DataItem<Object> mine = (DataItem<Object>) items.get(v.accessor.m_135015_());
            if (mine != null) {
                mine.value = ((EntityDataSerializer<Object>) v.accessor.m_135016_()).m_7020_(v.value);
                entity.m_7350_(v.accessor);
            }
        }
    }

    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }
}
