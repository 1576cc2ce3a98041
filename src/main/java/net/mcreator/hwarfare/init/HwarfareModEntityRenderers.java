/*
 * Binds a renderer to each of the mod's entity types and to two block entity types when the
 * client's renderer registration event fires on the mod bus. Plain projectiles get the vanilla
 * ThrownItemRenderer. The grenade entities, both missiles and the artillery get their own renderer
 * classes, and TsarbombTileRenderer and BigbombTileRenderer serve the bomb block entities. Every
 * type is read through its RegistryObject, so this relies on the entity and block entity registers
 * having already run.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.block.renderer.BigbombTileRenderer;
import net.mcreator.hwarfare.block.renderer.TsarbombTileRenderer;
import net.mcreator.hwarfare.client.renderer.Artilary2Renderer;
import net.mcreator.hwarfare.client.renderer.BouncygrenadeentityRenderer;
import net.mcreator.hwarfare.client.renderer.GrenadeentityRenderer;
import net.mcreator.hwarfare.client.renderer.IncendiarygrenadeentityRenderer;
import net.mcreator.hwarfare.client.renderer.MissleRenderer;
import net.mcreator.hwarfare.client.renderer.MissleupdsidedownRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client renderer
 * classes it references do not exist.
 */
@Mod.EventBusSubscriber(modid = "hwarfare", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HwarfareModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// ThrownItemRenderer draws the entity as a flat item sprite facing the camera, so the
		// bullet and the thrown grenade projectiles need no model of their own.
		event.registerEntityRenderer(HwarfareModEntities.BULLET.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.GRENADEPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.GRENADEENTITY.get(), GrenadeentityRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.BOUNCYGRENADEPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.BOUNCYGRENADEENTITY.get(), BouncygrenadeentityRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.NUCLEARGRENADEPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.MISSLE.get(), MissleRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.MISSLEUPDSIDEDOWN.get(), MissleupdsidedownRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.INCENDIARYGRENADEPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.INCENDIARYGRENADEENTITY.get(), IncendiarygrenadeentityRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.IMPACTGRENADEPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HwarfareModEntities.ARTILARY_2.get(), Artilary2Renderer::new);
		// Block entity renderer factories receive a context, which both lambdas ignore; each
		// builds a new renderer through a no-argument constructor.
		event.registerBlockEntityRenderer(HwarfareModBlockEntities.TSARBOMB.get(), context -> new TsarbombTileRenderer());
		event.registerBlockEntityRenderer(HwarfareModBlockEntities.BIGBOMB.get(), context -> new BigbombTileRenderer());
	}
}
