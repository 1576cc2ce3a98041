// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDeformation.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /**
     * One grow for all axes; Minecraft's keeps three.
     */
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
