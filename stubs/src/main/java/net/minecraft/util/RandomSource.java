// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource (SRG names).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        Random r = new Random();
        return new RandomSource() {
            public double m_188500_() {
                return r.nextDouble();
            }

            public float m_188501_() {
                return r.nextFloat();
            }

            public int m_188503_(int bound) {
                return r.nextInt(bound);
            }

            public double m_188583_() {
                return r.nextGaussian();
            }
        };
    }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    double m_188583_();
}
