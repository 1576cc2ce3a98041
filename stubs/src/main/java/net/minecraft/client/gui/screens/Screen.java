// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.Screen (SRG names): widgets in public lists, focus, input routing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component f_96539_;
    public Minecraft f_96541_;
    public Font f_96547_;
    public int f_96543_, f_96544_;
    public final List<AbstractWidget> children = new ArrayList<>(), renderables = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7522_(null);
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_6574_(Minecraft mc, int width, int height) {
        m_6575_(mc, width, height);
    }

    public void m_7861_() {
    }

    public void m_86600_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    protected <T extends AbstractWidget> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_7522_(AbstractWidget widget) {
        if (focused != null)
            focused.m_93692_(false);
        if (widget != null)
            widget.m_93692_(true);
        focused = widget;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget w : renderables)
            w.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics g) {
        // One flat fill in the top colour here, whatever the level; the real background draws a
        // gradient in a level and a dirt texture without one.
        g.m_280509_(0, 0, f_96543_, f_96544_, -1072689136);
    }

    public boolean m_7933_(int key, int scan, int mods) {
        // Escape always closes here; the real screen checks shouldCloseOnEsc first and also moves
        // focus on Tab and arrow keys.
        if (key == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(key, scan, mods);
    }

    public boolean m_5534_(char c, int mods) {
        return focused != null && focused.m_5534_(c, mods);
    }

    public boolean m_6375_(double x, double y, int button) {
        for (AbstractWidget w : new ArrayList<>(children))
            if (w.m_6375_(x, y, button)) {
                m_7522_(w);
                return true;
            }
        return false;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
