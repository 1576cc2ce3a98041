// Stand-in for Forge 1.20.1 net.minecraftforge.client.extensions.common.IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        // Null here; Forge's default returns the game's shared block-entity-without-level item
        // renderer.
        return null;
    }
}
