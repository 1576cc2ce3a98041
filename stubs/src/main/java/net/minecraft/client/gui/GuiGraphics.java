// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics (SRG names): draws nothing, records every call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** One recorded call; kind is "fill", "blit" or "text", coordinates absolute. */
    public record Draw(String kind, int x1, int y1, int x2, int y2, int colour, Object what) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private int dx, dy;

    public GuiGraphics() {
    }

    public void translate(int x, int y) {
        dx += x;
        dy += y;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        draws.add(new Draw("fill", x1 + dx, y1 + dy, x2 + dx, y2 + dy, colour, null));
    }

    /**
     * The u, v and texture sizes are ignored: only the screen rectangle and the texture are
     * recorded, whereas the real call draws that texture region.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        draws.add(new Draw("blit", x + dx, y + dy, x + w + dx, y + h + dy, 0, texture));
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        String s = text.getString();
        int end = x + font.m_92895_(s);
        draws.add(new Draw("text", x + dx, y + dy, end + dx, y + 9 + dy, colour, s));
        return end;
    }
}
