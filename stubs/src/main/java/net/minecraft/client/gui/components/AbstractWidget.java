// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.AbstractWidget (SRG names): bounds, focus, click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private int x, y;
    public int f_93618_, f_93619_;
    private Component message;
    private boolean focused;
    public boolean f_93623_ = true, f_93624_ = true;

    public AbstractWidget(int x, int y, int w, int h, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = w;
        this.f_93619_ = h;
        this.message = message;
    }

    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    public Component m_6035_() {
        return message;
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_93696_() {
        return focused;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (f_93624_)
            m_87963_(g, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick);

    public boolean m_6375_(double mx, double my, int button) {
        if (!f_93623_ || !f_93624_ || button != 0 || mx < x || my < y || mx >= x + f_93618_ || my >= y + f_93619_)
            return false;
        // No click sound plays before onClick here, unlike the real widget.
        m_5716_(mx, my);
        return true;
    }

    public void m_5716_(double mx, double my) {
    }

    public boolean m_7933_(int key, int scan, int mods) {
        return false;
    }

    public boolean m_5534_(char c, int mods) {
        return false;
    }
}
