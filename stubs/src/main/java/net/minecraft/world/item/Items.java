// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Items (SRG names).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Defines only air, unlike vanilla.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));

    private static Item register(String id, Item item) {
        BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item);
        return item;
    }
}
