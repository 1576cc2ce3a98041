// Stand-in for Mojang blaze3d 1.20.1 com.mojang.blaze3d.platform.Window (SRG names): a window of fixed size, nothing is shown.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /**
     * Floors; Minecraft rounds up instead.
     */
    public int m_85445_() {
        return width / guiScale;
    }

    public int m_85446_() {
        return height / guiScale;
    }
}
