// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.lighting.LevelLightEngine: no light is computed.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {
}
