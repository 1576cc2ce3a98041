// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Explosion: recorded by the level, destroys nothing.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public final Entity source;
    public final double x;
    public final double y;
    public final double z;
    public final float radius;
    public final boolean fire;
    public final Level.ExplosionInteraction interaction;

    public Explosion(Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.interaction = interaction;
    }

    public Vec3 center() {
        return new Vec3(x, y, z);
    }

    @Override
    public String toString() {
        return "Explosion[" + x + ", " + y + ", " + z + ", power " + radius + (fire ? ", fire" : "") + "]";
    }
}
