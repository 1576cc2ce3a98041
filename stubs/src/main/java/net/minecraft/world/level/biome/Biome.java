// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.biome.Biome: built from its worldgen/biome json.
package net.minecraft.world.level.biome;

public class Biome {
    private final String json;

    public Biome(String json) {
        this.json = json;
    }

    public String json() {
        return json;
    }
}
