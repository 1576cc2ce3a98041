// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.data.gun.GunData: a gun stack's ammo and reload time, kept in its tag.
package com.atsuishio.superbwarfare.data.gun;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class GunData {
    private final ItemStack stack;
    public final Ammo ammo = new Ammo();
    public final Reload reload = new Reload();

    private GunData(ItemStack stack) {
        this.stack = stack;
    }

    public static GunData from(ItemStack stack) {
        return new GunData(stack);
    }

    private int read(String key) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_(key);
    }

    public class Ammo {
        public int get() {
            return read("Ammo");
        }

        public void set(int ammo) {
            stack.m_41784_().m_128405_("Ammo", ammo);
        }
    }

    // Ticks left of the running reload; 0 when none runs.
    public class Reload {
        public int time() {
            return read("ReloadTime");
        }

        public void setTime(int ticks) {
            stack.m_41784_().m_128405_("ReloadTime", ticks);
        }
    }
}
