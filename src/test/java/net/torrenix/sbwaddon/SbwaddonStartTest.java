/*
 * Checks the addon's startup on the Host: registered entries and their counts, spawn item stack
 * sizes, block items, client renderers and key mappings, creative tab order and contents, and one
 * use of a spawn item. Registry checks compare by identity, so an entry built twice under the same
 * id fails.
 */
package net.torrenix.sbwaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class SbwaddonStartTest {
    private static <T> void assertRegistered(DeferredRegister<T> register, IForgeRegistry<? super T> registry, int count) {
        // The entry count must match exactly. Then each entry's get() must be the same object the
        // Forge registry returns for its id, and the id is given as the failure message.
        assertEquals(count, register.getEntries().size());
        register.getEntries().forEach(entry -> assertSame(entry.get(), registry.getValue(entry.getId()), entry.getId().toString()));
    }

    @Test
    void startRegistersTheAddonAndItsClientSide() {
        Host host = Host.get();
        assertRegistered(ModEntities.ENTITIES, ForgeRegistries.ENTITY_TYPES, 11);
        assertRegistered(ModItems.ITEMS, ForgeRegistries.ITEMS, 15);
        assertRegistered(ModBlocks.BLOCKS, ForgeRegistries.BLOCKS, 3);
        assertRegistered(ModBlockEntities.BLOCK_ENTITIES, ForgeRegistries.BLOCK_ENTITY_TYPES, 1);
        assertRegistered(ModSounds.SOUNDS, ForgeRegistries.SOUND_EVENTS, 4);
        // Creative tabs are checked against BuiltInRegistries.f_279662_ rather than a
        // ForgeRegistries field.
        ModCreativeTabs.CREATIVE_TABS.getEntries().forEach(tab -> assertSame(tab.get(), BuiltInRegistries.f_279662_.m_7745_(tab.getId())));
        assertEquals(6, ModCreativeTabs.CREATIVE_TABS.getEntries().size());

        // Eleven spawn items, each expected to be a VehicleSpawnItem. m_41459_() must give 2 for
        // the aircraft carrier, 4 for the USS Independence and 16 for the rest.
        Map<RegistryObject<Item>, Integer> stackSizes = Map.ofEntries(Map.entry(ModItems.T_32_SPAWN_ITEM, 16), Map.entry(ModItems.B29_SPAWN_ITEM, 16),
                Map.entry(ModItems.F_22_SPAWN_ITEM, 16), Map.entry(ModItems.AH_64_APACHE_SPAWN_ITEM, 16), Map.entry(ModItems.BLACK_HAWK_SPAWN_ITEM, 16),
                Map.entry(ModItems.USS_INDEPENDENCE_SPAWN_ITEM, 4), Map.entry(ModItems.AIRCRAFT_CARRIER_SPAWN_ITEM, 2), Map.entry(ModItems.CRAM_SPAWN_ITEM, 16),
                Map.entry(ModItems.HUMVEE_SPAWN_ITEM, 16), Map.entry(ModItems.TRAIN_SPAWN_ITEM, 16), Map.entry(ModItems.FLATBED_SPAWN_ITEM, 16));
        stackSizes.forEach((item, size) -> {
            assertInstanceOf(VehicleSpawnItem.class, item.get());
            assertEquals(size, item.get().m_41459_(), item.getId().toString());
        });
        assertSame(ModBlocks.TRAIN_TRACK.get(), ((BlockItem) ModItems.TRAIN_TRACK.get()).m_40614_());
        assertSame(ModBlocks.TRAIN_TURN_TRACK.get(), ((BlockItem) ModItems.TRAIN_TURN_TRACK.get()).m_40614_());
        assertSame(ModBlocks.TRAIN_SLOPE_TRACK.get(), ((BlockItem) ModItems.TRAIN_SLOPE_TRACK.get()).m_40614_());
        assertInstanceOf(P90Item.class, ModItems.P90.get());

        Minecraft mc = Minecraft.m_91087_();
        // Every registered entity type must have a key in mc.m_91290_().renderers.
        ModEntities.ENTITIES.getEntries().forEach(type -> assertTrue(mc.m_91290_().renderers.containsKey(type.get()), type.getId().toString()));
        assertInstanceOf(USSIndependenceRenderer.class, mc.m_91290_().renderers.get(ModEntities.USS_INDEPENDENCE.get()));
        assertInstanceOf(TrainTrackRenderer.class, mc.m_167982_().renderers.get(ModBlockEntities.TRAIN_TRACK.get()));
        // Exactly three CHANGE_SEAT mappings must be recorded for the mod id sbwaddon, in this
        // order.
        assertEquals(List.of(Ah64ApacheClientControls.CHANGE_SEAT, HumveeClientControls.CHANGE_SEAT, BlackHawkClientControls.CHANGE_SEAT),
                host.loader.mods.get("sbwaddon").keyMappings);
    }

    @Test
    void creativeTabsChainInOrderWithTheirIconsAndAcceptedItems() throws Exception {
        Host.get();
        List<CreativeModeTab> ours = new ArrayList<>();
        ModCreativeTabs.CREATIVE_TABS.getEntries().forEach(tab -> ours.add(tab.get()));
        // The tab list is filtered down to this addon's tabs, so tabs from other mods may sit
        // between them without breaking the order check.
        List<CreativeModeTab> sorted = CreativeModeTabRegistry.getSortedCreativeModeTabs().stream().filter(ours::contains).toList();
        assertEquals(List.of(ModCreativeTabs.SBW_ADVANCED_WARFARE.get(), ModCreativeTabs.NUKES.get(), ModCreativeTabs.VEHICLES.get(), ModCreativeTabs.GUNS.get(),
                ModCreativeTabs.BLOCKS.get(), ModCreativeTabs.ITEMS.get()), sorted);

        Map<RegistryObject<CreativeModeTab>, String> acceptors = Map.of(ModCreativeTabs.SBW_ADVANCED_WARFARE, "acceptMainItems", ModCreativeTabs.NUKES, "acceptNukeItems",
                ModCreativeTabs.VEHICLES, "acceptVehicleItems", ModCreativeTabs.GUNS, "acceptGunItems", ModCreativeTabs.BLOCKS, "acceptBlockItems",
                ModCreativeTabs.ITEMS, "acceptUtilityItems");
        for (Map.Entry<RegistryObject<CreativeModeTab>, String> e : acceptors.entrySet()) {
            CreativeModeTab tab = e.getKey().get();
            // m_269498_ runs before each tab's m_260957_ list is read.
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
            List<Item> expected = new ArrayList<>();
            // getDeclaredMethod with setAccessible reaches each accept method whatever its
            // visibility. The null receiver in invoke works only because the methods are static.
            Method accept = ModCreativeTabs.class.getDeclaredMethod(e.getValue(), CreativeModeTab.Output.class);
            accept.setAccessible(true);
            // The collecting Output records each item in order. The tab's list must match it item
            // for item.
            accept.invoke(null, (CreativeModeTab.Output) stack -> expected.add(stack.m_41720_()));
            assertEquals(expected, tab.m_260957_().stream().map(ItemStack::m_41720_).toList(), e.getKey().getId().toString());
        }
        List<ItemStack> main = ModCreativeTabs.SBW_ADVANCED_WARFARE.get().m_260957_();
        List<ItemStack> vehicles = ModCreativeTabs.VEHICLES.get().m_260957_();
        // The main tab must begin with the vehicle tab's items, in the same order.
        assertEquals(vehicles.stream().map(ItemStack::m_41720_).toList(), main.subList(0, vehicles.size()).stream().map(ItemStack::m_41720_).toList());
        // Compares the items of each tab's m_40787_() stack.
        assertSame(ModItems.T_32_SPAWN_ITEM.get(), ModCreativeTabs.SBW_ADVANCED_WARFARE.get().m_40787_().m_41720_());
        assertSame(ModItems.HUMVEE_SPAWN_ITEM.get(), ModCreativeTabs.VEHICLES.get().m_40787_().m_41720_());
    }

    @Test
    void spawnItemPutsOneVehicleOnTheClickedTopFace() {
        Host host = Host.get();
        host.newWorld(-4, 32);
        Host.Players players = host.join(0.5, 0, 0.5);
        players.server().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.USS_INDEPENDENCE_SPAWN_ITEM.get(), 3));
        // The click is on the UP face of block (10, -1, 4), so the vehicle is expected centred
        // above it at (10.5, 0, 4.5).
        host.useItemOn(players, InteractionHand.MAIN_HAND, new BlockPos(10, -1, 4), Direction.UP);
        List<Entity> spawned = host.level.allEntities().stream().filter(e -> e instanceof USSIndependenceEntity).toList();
        assertEquals(1, spawned.size());
        assertEquals(10.5, spawned.get(0).m_20185_());
        assertEquals(0.0, spawned.get(0).m_20186_());
        assertEquals(4.5, spawned.get(0).m_20189_());
        // One use spawns one vehicle and takes one item from the stack of 3.
        assertEquals(2, players.server().m_21205_().m_41613_());
        // Checked before any tick, the client level holds no copy of the vehicle.
        assertTrue(host.clientLevel.allEntities().stream().noneMatch(e -> e instanceof USSIndependenceEntity));
    }
}
