/*
 * Creates an empty deferred register for creative mode tabs under the hwarfare id; no tab is added
 * here.
 */
package net.mcreator.hwarfare.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;

public class HwarfareModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "hwarfare");
}
