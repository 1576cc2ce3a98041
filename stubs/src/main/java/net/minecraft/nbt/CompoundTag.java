// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag (SRG names): named values in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /**
     * Holds boxed Java values rather than Tag objects as Minecraft does.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128347_(String key, double v) {
        values.put(key, v);
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public void m_128359_(String key, String v) {
        values.put(key, v);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128379_(String key, boolean v) {
        values.put(key, v ? (byte) 1 : (byte) 0);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public void m_128405_(String key, int v) {
        values.put(key, v);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128356_(String key, long v) {
        values.put(key, v);
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map syntax such as {a=1}, not Minecraft's SNBT text.
        return values.toString();
    }
}
