// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.components.Button (SRG names): pressed by click, Enter or Space.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    @Override
    public void m_5716_(double mx, double my) {
        m_5691_();
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (!f_93623_ || !f_93624_ || key != 257 && key != 32 && key != 335)
            return false;
        // No click sound plays here, unlike the real button.
        m_5691_();
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        // A flat grey or black box is filled here, where the real button draws its sprite texture.
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, f_93623_ ? -6250336 : -16777216);
        var font = Minecraft.m_91087_().f_91062_;
        g.m_280614_(font, m_6035_(), x + (f_93618_ - font.m_92895_(m_6035_().getString())) / 2, y + (f_93619_ - 8) / 2, f_93623_ ? 16777215 : 10526880, true);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        public Button m_253136_() {
            return new Button(x, y, w, h, message, onPress);
        }
    }
}
