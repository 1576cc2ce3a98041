/*
 * Registers the mod's menu types in a deferred register under the hwarfare namespace, one per GUI
 * class. Each type is built with IForgeMenuType.create. Its factory receives a window id, the
 * player inventory and a FriendlyByteBuf of extra data the server writes when it opens the menu,
 * so every menu class needs a constructor of that shape.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.world.inventory.DebugguiyepMenu;
import net.mcreator.hwarfare.world.inventory.Gui2Menu;
import net.mcreator.hwarfare.world.inventory.GuiMenu;
import net.mcreator.hwarfare.world.inventory.GuifatmanMenu;
import net.mcreator.hwarfare.world.inventory.GuiiMenu;
import net.mcreator.hwarfare.world.inventory.GuiiiMenu;
import net.mcreator.hwarfare.world.inventory.GuilittleboyMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "hwarfare");
	/**
	 * get() on these fields works only after the register has run, so binding a screen to a menu
	 * type must happen later in loading.
	 */
	public static final RegistryObject<MenuType<GuifatmanMenu>> GUIFATMAN = REGISTRY.register("guifatman", () -> IForgeMenuType.create(GuifatmanMenu::new));
	public static final RegistryObject<MenuType<GuiMenu>> GUI = REGISTRY.register("gui", () -> IForgeMenuType.create(GuiMenu::new));
	public static final RegistryObject<MenuType<Gui2Menu>> GUI_2 = REGISTRY.register("gui_2", () -> IForgeMenuType.create(Gui2Menu::new));
	public static final RegistryObject<MenuType<GuilittleboyMenu>> GUILITTLEBOY = REGISTRY.register("guilittleboy", () -> IForgeMenuType.create(GuilittleboyMenu::new));
	public static final RegistryObject<MenuType<GuiiiMenu>> GUIII = REGISTRY.register("guiii", () -> IForgeMenuType.create(GuiiiMenu::new));
	public static final RegistryObject<MenuType<DebugguiyepMenu>> DEBUGGUIYEP = REGISTRY.register("debugguiyep", () -> IForgeMenuType.create(DebugguiyepMenu::new));
	public static final RegistryObject<MenuType<GuiiMenu>> GUII = REGISTRY.register("guii", () -> IForgeMenuType.create(GuiiMenu::new));
}
