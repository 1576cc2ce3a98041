/*
 * Adds one painting variant, wow_67, through a deferred register under the hwarfare namespace.
 */
package net.mcreator.hwarfare.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModPaintings {
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "hwarfare");
	/**
	 * Width and height are in pixels, so 16 by 16 makes a one-block painting.
	 */
	public static final RegistryObject<PaintingVariant> WOW_67 = REGISTRY.register("wow_67", () -> new PaintingVariant(16, 16));
}
