/*
 * Registers six creative-mode tabs for the sbwaddon namespace and fills each from one of the
 * private accept methods, so one item can show up in several tabs. Each tab is built lazily inside
 * a supplier. Its label comes from an itemGroup.sbwaddon key. Its icon comes from a supplier that
 * looks the item up only when asked. Its contents come from a lambda that passes the tab's output
 * to an accept method. The tabs are chained through withTabsBefore so they keep their declaration
 * order, and none of them exists until register is called with the mod event bus.
 */
package net.torrenix.sbwaddon;

import net.mcreator.hwarfare.init.HwarfareModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Deferred register bound to the creative-tab registry key under the sbwaddon namespace; the
     * tabs below are only queued here and are created once register hands this object to the event
     * bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "sbwaddon");

    /**
     * First tab in the chain; each later tab names the one before it through withTabsBefore, so
     * renaming an id here breaks the ordering below.
     */
    public static final RegistryObject<CreativeModeTab> SBW_ADVANCED_WARFARE = CREATIVE_TABS.register("sbw_advanced_warfare",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.sbw_advanced_warfare"))
                    .m_257737_(() -> new ItemStack(ModItems.T_32_SPAWN_ITEM.get()))
                    .m_257501_(
                            (parameters, output) -> acceptMainItems(output)
                    ).m_257652_());
    /**
     * The whole builder chain sits inside the supplier, so SBW_ADVANCED_WARFARE.getId() is read at
     * registration time; getId needs only the name passed to register, not a built tab, so the
     * previous tab need not exist yet.
     */
    public static final RegistryObject<CreativeModeTab> NUKES = CREATIVE_TABS.register("nukes",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.nukes"))
                    .m_257737_(() -> new ItemStack(HwarfareModItems.FATMAN.get()))
                    .withTabsBefore(SBW_ADVANCED_WARFARE.getId())
                    .m_257501_(
                            (parameters, output) -> acceptNukeItems(output)
                    ).m_257652_());
    /**
     * The icon comes from ModItems rather than the hwarfare items, so this tab also depends on the
     * add-on's item register; its entries are the same list that opens the main tab.
     */
    public static final RegistryObject<CreativeModeTab> VEHICLES = CREATIVE_TABS.register("vehicles",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.vehicles"))
                    .m_257737_(() -> new ItemStack(ModItems.HUMVEE_SPAWN_ITEM.get()))
                    .withTabsBefore(NUKES.getId())
                    .m_257501_(
                            (parameters, output) -> acceptVehicleItems(output)
                    )
                    .m_257652_());
    /**
     * GLOCK_17 serves both as the icon and as the first entry; ordering after VEHICLES keeps the
     * chain unbroken.
     */
    public static final RegistryObject<CreativeModeTab> GUNS = CREATIVE_TABS.register("guns",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.guns"))
                    .m_257737_(() -> new ItemStack(HwarfareModItems.GLOCK_17.get()))
                    .withTabsBefore(VEHICLES.getId())
                    .m_257501_((parameters, output) -> acceptGunItems(output))
                    .m_257652_());
    /**
     * The block list also carries NUCLEARBARREL and LUANCHPAD, which the nukes tab lists too.
     */
    public static final RegistryObject<CreativeModeTab> BLOCKS = CREATIVE_TABS.register("blocks",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.blocks"))
                    .m_257737_(() -> new ItemStack(HwarfareModItems.CONCRETEBRICKS.get()))
                    .withTabsBefore(GUNS.getId())
                    .m_257501_((parameters, output) -> acceptBlockItems(output))
                    .m_257652_());
    /**
     * Last tab in the chain; a new tab placed after this one should name ITEMS in its
     * withTabsBefore.
     */
    public static final RegistryObject<CreativeModeTab> ITEMS = CREATIVE_TABS.register("items",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.sbwaddon.items"))
                    .m_257737_(() -> new ItemStack(HwarfareModItems.DETONATOR.get()))
                    .withTabsBefore(BLOCKS.getId())
                    .m_257501_((parameters, output) -> acceptUtilityItems(output))
                    .m_257652_());

    /**
     * Fills the first tab with every vehicle from acceptVehicleItems, followed by the gun, nuke
     * and block entries written out again. Adding an item to one of the smaller tabs therefore
     * does not add it here. Each item is listed once, because the game rejects the same item added
     * twice to one tab.
     */
    private static void acceptMainItems(CreativeModeTab.Output output) {
        acceptVehicleItems(output);
        // After the vehicles, entries follow the order of the smaller tabs: guns and grenades,
        // then bombs and launch gear, then building blocks.
        output.m_246326_(HwarfareModItems.GLOCK_17.get());
        output.m_246326_(HwarfareModItems.GRENADE.get());
        output.m_246326_(HwarfareModItems.BOUNCY_GRENADE.get());
        output.m_246326_(HwarfareModItems.NUCLEARGRENADE.get());
        output.m_246326_(HwarfareModItems.INCENDIARYGRENADE.get());
        output.m_246326_(HwarfareModItems.IMPACTGRENADE.get());
        output.m_246326_(HwarfareModItems.AIRSTRIKE.get());
        output.m_246326_(HwarfareModItems.DETONATOR.get());
        output.m_246326_(HwarfareModItems.FATMAN.get());
        output.m_246326_(HwarfareModItems.FATMANCORE.get());
        output.m_246326_(HwarfareModItems.LITTLEBOY.get());
        output.m_246326_(HwarfareModItems.LITTLEBOYCORE.get());
        output.m_246326_(HwarfareModItems.INCENDIARYBOMB.get());
        output.m_246326_(HwarfareModItems.MISSLE_SPAWN_EGG.get());
        output.m_246326_(HwarfareModItems.JETFUEL.get());
        output.m_246326_(HwarfareModItems.LUANCHPAD.get());
        output.m_246326_(HwarfareModItems.NUCLEARBARREL.get());
        // Block entries here leave out NUCLEARBARREL and LUANCHPAD, which were already added in
        // the nuke run above; repeating them would add them twice to this tab.
        output.m_246326_(HwarfareModItems.CONCRETEBRICKS.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSSTAIRS.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSSLAB.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSWALL.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKS.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSSTAIRS.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSLAB.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSWALL.get());
        output.m_246326_(HwarfareModItems.CHAINLINKFENCE.get());
        output.m_246326_(HwarfareModItems.REENFORECEDGLASS.get());
    }

    /**
     * Nuke tab contents. It shares DETONATOR and JETFUEL with acceptUtilityItems and
     * NUCLEARGRENADE with acceptGunItems, since one item may sit in several different tabs.
     */
    private static void acceptNukeItems(CreativeModeTab.Output output) {
        output.m_246326_(HwarfareModItems.DETONATOR.get());
        output.m_246326_(HwarfareModItems.FATMAN.get());
        output.m_246326_(HwarfareModItems.FATMANCORE.get());
        output.m_246326_(HwarfareModItems.LITTLEBOY.get());
        output.m_246326_(HwarfareModItems.LITTLEBOYCORE.get());
        output.m_246326_(HwarfareModItems.INCENDIARYBOMB.get());
        output.m_246326_(HwarfareModItems.NUCLEARGRENADE.get());
        output.m_246326_(HwarfareModItems.MISSLE_SPAWN_EGG.get());
        output.m_246326_(HwarfareModItems.JETFUEL.get());
        output.m_246326_(HwarfareModItems.LUANCHPAD.get());
        output.m_246326_(HwarfareModItems.NUCLEARBARREL.get());
    }

    /**
     * Only these eight spawn items are shown. A spawn item registered in ModItems, such as
     * BLACK_HAWK_SPAWN_ITEM, TRAIN_SPAWN_ITEM or FLATBED_SPAWN_ITEM, reaches a tab only when it is
     * added here. Each get throws if its item is not registered, which is why these calls run only
     * when the game builds tab contents.
     */
    private static void acceptVehicleItems(CreativeModeTab.Output output) {
        output.m_246326_(ModItems.T_32_SPAWN_ITEM.get());
        output.m_246326_(ModItems.B29_SPAWN_ITEM.get());
        output.m_246326_(ModItems.F_22_SPAWN_ITEM.get());
        output.m_246326_(ModItems.AH_64_APACHE_SPAWN_ITEM.get());
        output.m_246326_(ModItems.USS_INDEPENDENCE_SPAWN_ITEM.get());
        output.m_246326_(ModItems.AIRCRAFT_CARRIER_SPAWN_ITEM.get());
        output.m_246326_(ModItems.CRAM_SPAWN_ITEM.get());
        output.m_246326_(ModItems.HUMVEE_SPAWN_ITEM.get());
    }

    /**
     * Gun tab entries; AIRSTRIKE appears here and again in acceptUtilityItems.
     */
    private static void acceptGunItems(CreativeModeTab.Output output) {
        output.m_246326_(HwarfareModItems.GLOCK_17.get());
        output.m_246326_(HwarfareModItems.GRENADE.get());
        output.m_246326_(HwarfareModItems.BOUNCY_GRENADE.get());
        output.m_246326_(HwarfareModItems.NUCLEARGRENADE.get());
        output.m_246326_(HwarfareModItems.INCENDIARYGRENADE.get());
        output.m_246326_(HwarfareModItems.IMPACTGRENADE.get());
        output.m_246326_(HwarfareModItems.AIRSTRIKE.get());
    }

    /**
     * Block tab entries, in the order they display.
     */
    private static void acceptBlockItems(CreativeModeTab.Output output) {
        output.m_246326_(HwarfareModItems.CONCRETEBRICKS.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSSTAIRS.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSSLAB.get());
        output.m_246326_(HwarfareModItems.CONCRETEBRICKSWALL.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKS.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSSTAIRS.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSLAB.get());
        output.m_246326_(HwarfareModItems.LIGHTBRICKSWALL.get());
        output.m_246326_(HwarfareModItems.CHAINLINKFENCE.get());
        output.m_246326_(HwarfareModItems.NUCLEARBARREL.get());
        output.m_246326_(HwarfareModItems.REENFORECEDGLASS.get());
        output.m_246326_(HwarfareModItems.LUANCHPAD.get());
    }

    /**
     * The utility tab holds three items, each of which is also listed in another tab.
     */
    private static void acceptUtilityItems(CreativeModeTab.Output output) {
        output.m_246326_(HwarfareModItems.DETONATOR.get());
        output.m_246326_(HwarfareModItems.JETFUEL.get());
        output.m_246326_(HwarfareModItems.AIRSTRIKE.get());
    }

    /**
     * Must be called with the mod event bus before registration runs; until then, get on any tab
     * field above fails.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
