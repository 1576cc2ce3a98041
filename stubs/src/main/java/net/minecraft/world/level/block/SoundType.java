// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.SoundType (SRG names).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56744_ = new SoundType("glass");
    /**
     * Just a name; the real class holds sound events.
     */
    private final String name;

    private SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
