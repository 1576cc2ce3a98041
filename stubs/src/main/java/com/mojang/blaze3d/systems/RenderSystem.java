// Stand-in for Mojang blaze3d (Minecraft 1.20.1) com.mojang.blaze3d.systems.RenderSystem: no GL, remembers the state set.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static float[] shaderColor = {1, 1, 1, 1};
    public static boolean blend;

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[] {r, g, b, a};
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * Empty; Minecraft sets the blend function.
     */
    public static void defaultBlendFunc() {
    }
}
