// Stand-in for Mojang blaze3d 1.20.1 com.mojang.blaze3d.platform.InputConstants (SRG names).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key m_84895_(int value) {
            return keys.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        /**
         * Gives TYPE.code; Minecraft gives the key name.
         */
        @Override
        public String toString() {
            return type + "." + value;
        }
    }
}
