// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.Font (SRG names): no glyphs, every character 6 px wide.
package net.minecraft.client.gui;

public class Font {
    public Font() {
    }

    public int m_92895_(String text) {
        return 6 * text.length();
    }
}
