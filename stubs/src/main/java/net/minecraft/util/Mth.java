// Stand-in for Minecraft 1.20.1 net.minecraft.util.Mth (SRG names).
package net.minecraft.util;

public class Mth {
    private static final float[] SIN = new float[65536];

    static {
        for (int i = 0; i < SIN.length; ++i)
            SIN[i] = (float) Math.sin(i * Math.PI * 2.0D / 65536.0D);
    }

    public static float m_14031_(float v) {
        return SIN[(int) (v * 10430.378F) & 65535];
    }

    public static float m_14089_(float v) {
        return SIN[(int) (v * 10430.378F + 16384.0F) & 65535];
    }

    public static int m_14107_(double v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float m_14121_(float from, float to, float step) {
        step = Math.abs(step);
        return from < to ? m_14036_(from + step, from, to) : m_14036_(from - step, to, from);
    }

    public static float m_14148_(float from, float to, float step) {
        float d = m_14118_(from, to);
        return m_14121_(from, from + d, step);
    }

    public static float m_14118_(float from, float to) {
        return m_14177_(to - from);
    }

    public static double m_14139_(double delta, double a, double b) {
        return a + delta * (b - a);
    }

    public static float m_14177_(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F)
            f -= 360.0F;
        if (f < -180.0F)
            f += 360.0F;
        return f;
    }

    public static double m_14136_(double y, double x) {
        // Exact Math.atan2 here, where the game's Mth uses a faster table-based approximation.
        return Math.atan2(y, x);
    }
}
