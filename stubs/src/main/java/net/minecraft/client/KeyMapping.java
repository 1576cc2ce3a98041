// Stand-in for Minecraft 1.20.1 net.minecraft.client.KeyMapping (SRG names).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
        this.category = category;
        // Kept in a list, so same-named mappings both stay; Minecraft keys them by name.
        ALL.add(this);
    }

    /** A key press: every mapping bound to the key counts one click. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping m : ALL)
            if (m.key == key)
                m.clickCount++;
    }

    /** A key goes down or up: every mapping bound to it follows. */
    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping m : List.copyOf(ALL))
            if (m.key == key)
                m.m_7249_(down);
    }

    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    public boolean m_90859_() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
