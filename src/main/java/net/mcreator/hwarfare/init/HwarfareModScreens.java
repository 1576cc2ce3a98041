/*
 * On the client only, during Forge's client setup, binds seven menu types from HwarfareModMenus to
 * the screen classes that draw them, so that opening one of those menus shows its matching screen.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.client.gui.DebugguiyepScreen;
import net.mcreator.hwarfare.client.gui.Gui2Screen;
import net.mcreator.hwarfare.client.gui.GuiScreen;
import net.mcreator.hwarfare.client.gui.GuifatmanScreen;
import net.mcreator.hwarfare.client.gui.GuiiScreen;
import net.mcreator.hwarfare.client.gui.GuiiiScreen;
import net.mcreator.hwarfare.client.gui.GuilittleboyScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HwarfareModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs this lambda later on the main thread instead of the parallel setup
		// thread, so all seven bindings are made there, one after another.
		event.enqueueWork(() -> {
			// Each call pairs a menu type with a constructor reference that builds its screen. The
			// get() call needs the menu registry to be filled already.
			MenuScreens.m_96206_(HwarfareModMenus.GUIFATMAN.get(), GuifatmanScreen::new);
			MenuScreens.m_96206_(HwarfareModMenus.GUI.get(), GuiScreen::new);
			MenuScreens.m_96206_(HwarfareModMenus.GUI_2.get(), Gui2Screen::new);
			MenuScreens.m_96206_(HwarfareModMenus.GUILITTLEBOY.get(), GuilittleboyScreen::new);
			MenuScreens.m_96206_(HwarfareModMenus.GUIII.get(), GuiiiScreen::new);
			MenuScreens.m_96206_(HwarfareModMenus.DEBUGGUIYEP.get(), DebugguiyepScreen::new);
			MenuScreens.m_96206_(HwarfareModMenus.GUII.get(), GuiiScreen::new);
		});
	}
}
