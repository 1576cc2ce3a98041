// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Component (SRG names).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** The text; a translatable component shows its key, as no language is loaded. */
    String getString();
}
