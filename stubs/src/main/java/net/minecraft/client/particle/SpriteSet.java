// Stand-in for Minecraft 1.20.1 net.minecraft.client.particle.SpriteSet (SRG names): the frames of one particle type.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    TextureAtlasSprite m_5819_(int index, int total);

    TextureAtlasSprite m_213979_(RandomSource random);
}
