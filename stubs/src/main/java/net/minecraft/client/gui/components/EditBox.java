// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.EditBox (SRG names): one-line text field, no selection.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    public int cursor, frame;
    public String suggestion;

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        m_94192_(value.length());
    }

    public String m_94155_() {
        return value;
    }

    public void m_94199_(int max) {
        maxLength = max;
        if (value.length() > max)
            value = value.substring(0, max);
        cursor = Math.min(cursor, value.length());
    }

    public void m_94167_(String text) {
        suggestion = text;
    }

    private static boolean allowed(char c) {
        return c >= ' ' && c != 127 && c != 167;
    }

    public void m_94164_(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray())
            if (allowed(c))
                sb.append(c);
        String s = sb.length() > maxLength - value.length() ? sb.substring(0, Math.max(0, maxLength - value.length())) : sb.toString();
        // No filter or responder is consulted, unlike the real field, which rejects text its
        // filter refuses and then notifies its responder.
        value = value.substring(0, cursor) + s + value.substring(cursor);
        cursor += s.length();
    }

    public void m_94192_(int pos) {
        cursor = Math.max(0, Math.min(pos, value.length()));
    }

    private void delete(int dir) {
        int end = Math.max(0, Math.min(cursor + dir, value.length())), a = Math.min(end, cursor), b = Math.max(end, cursor);
        if (a != b) {
            value = value.substring(0, a) + value.substring(b);
            m_94192_(a);
        }
    }

    public void m_94120_() {
        frame++;
    }

    @Override
    public void m_93692_(boolean focused) {
        super.m_93692_(focused);
        if (focused)
            frame = 0;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (!f_93624_ || !m_93696_())
            return false;
        // Modifiers are ignored: there are no word jumps, copy, paste, cut or select-all, which
        // the real field handles through Ctrl and Shift.
        switch (key) {
            case 259 -> delete(-1);
            case 261 -> delete(1);
            case 262 -> m_94192_(cursor + 1);
            case 263 -> m_94192_(cursor - 1);
            case 268 -> m_94192_(0);
            case 269 -> m_94192_(value.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        if (!f_93624_ || !m_93696_() || !allowed(c))
            return false;
        m_94164_(String.valueOf(c));
        return true;
    }

    @Override
    public void m_5716_(double mx, double my) {
        int w = (int) Math.floor(mx) - m_252754_() - 4, n = 0;
        while (n < value.length() && font.m_92895_(value.substring(0, n + 1)) <= w)
            n++;
        m_94192_(n);
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_(), tx = x + 4, ty = y + (f_93619_ - 8) / 2;
        g.m_280509_(x - 1, y - 1, x + f_93618_ + 1, y + f_93619_ + 1, m_93696_() ? -1 : -6250336);
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, -16777216);
        // The whole value is drawn from its start, with no scrolling or clipping to the box width
        // as the real field does.
        int end = value.isEmpty() ? tx : g.m_280614_(font, Component.m_237113_(value), tx, ty, 14737632, true);
        if (suggestion != null && cursor == value.length() && value.length() < maxLength)
            g.m_280614_(font, Component.m_237113_(suggestion), end - 1, ty, -8355712, true);
        if (m_93696_() && frame / 6 % 2 == 0) {
            int cx = tx + font.m_92895_(value.substring(0, cursor));
            g.m_280509_(cx, ty - 1, cx + 1, ty + 10, -3092272);
        }
    }
}
