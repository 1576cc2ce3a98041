/*
 * Registers the ModelWow layer definition on the client's mod bus so renderers can bake that model
 * from its LAYER_LOCATION; the private constructor stops the class from being instantiated.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.client.model.ModelWow;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HwarfareModModels {
	private HwarfareModModels() {
	}

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelWow.LAYER_LOCATION, ModelWow::createBodyLayer);
	}
}
