/*
 * Before each in-game GUI render, asks WowDisplayOverlayIngameProcedure about the local client
 * player and, when it returns true, fills a rectangle from (0, 0) to the window's two reported
 * sizes with colour value -1.
 */
package net.mcreator.hwarfare.client.screens;

import net.mcreator.hwarfare.procedures.WowDisplayOverlayIngameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare", value = Dist.CLIENT)
public class WowOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The sizes are read again on every event, so the fill follows any resize of the window.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		if (WowDisplayOverlayIngameProcedure.execute(Minecraft.m_91087_().f_91074_)) {
			event.getGuiGraphics().m_280509_(0, 0, w, h, -1);
		}
	}
}
