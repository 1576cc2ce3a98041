/*
 * Registers the add-on's items under sbwaddon. These are one spawn item per vehicle entity type,
 * block items for three train track blocks, and a P90 item. Each VehicleSpawnItem receives a
 * supplier of its entity type rather than the type itself. The ModEntities get inside that lambda
 * waits until the supplier is called, after entity registration.
 */
package net.torrenix.sbwaddon;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sbwaddon");

    /**
     * The t_32 id spawns the advanced_tank entity, so item and entity names differ here; 16 is the
     * value most spawn items pass to their properties.
     */
    public static final RegistryObject<Item> T_32_SPAWN_ITEM = ITEMS.register("t_32_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.ADVANCED_TANK.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> B29_SPAWN_ITEM = ITEMS.register("b29_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.B29.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> F_22_SPAWN_ITEM = ITEMS.register("f_22_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.F_22.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> AH_64_APACHE_SPAWN_ITEM = ITEMS.register("ah_64_apache_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.AH_64_APACHE.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> BLACK_HAWK_SPAWN_ITEM = ITEMS.register("black_hawk_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.BLACK_HAWK.get(), new Item.Properties().m_41487_(16)));

    /**
     * USS_INDEPENDENCE passes 4 to its properties and the carrier below passes 2, against 16 for
     * every other spawn item.
     */
    public static final RegistryObject<Item> USS_INDEPENDENCE_SPAWN_ITEM = ITEMS.register("uss_independence_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.USS_INDEPENDENCE.get(), new Item.Properties().m_41487_(4)));

    public static final RegistryObject<Item> AIRCRAFT_CARRIER_SPAWN_ITEM = ITEMS.register("aircraft_carrier_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.AIRCRAFT_CARRIER.get(), new Item.Properties().m_41487_(2)));

    public static final RegistryObject<Item> CRAM_SPAWN_ITEM = ITEMS.register("cram_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.CRAM.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> HUMVEE_SPAWN_ITEM = ITEMS.register("humvee_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.HUMVEE.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> TRAIN_SPAWN_ITEM = ITEMS.register("train_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.TRAIN.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> FLATBED_SPAWN_ITEM = ITEMS.register("flatbed_spawn_item",
            () -> new VehicleSpawnItem(() -> ModEntities.FLATBED.get(), new Item.Properties().m_41487_(16)));

    /**
     * Track block items wrap ModBlocks entries that are looked up when the item supplier runs;
     * Forge registers blocks before items, so the block exists by then.
     */
    public static final RegistryObject<Item> TRAIN_TRACK = ITEMS.register("train_track",
            () -> new BlockItem(ModBlocks.TRAIN_TRACK.get(), new Item.Properties()));

    public static final RegistryObject<Item> TRAIN_TURN_TRACK = ITEMS.register("train_turn_track",
            () -> new BlockItem(ModBlocks.TRAIN_TURN_TRACK.get(), new Item.Properties()));

    public static final RegistryObject<Item> TRAIN_SLOPE_TRACK = ITEMS.register("train_slope_track",
            () -> new BlockItem(ModBlocks.TRAIN_SLOPE_TRACK.get(), new Item.Properties()));
    /**
     * P90Item is built through its no-argument constructor, so its properties are set inside that
     * class.
     */
    public static final RegistryObject<Item> P90 = ITEMS.register("p90", P90Item::new);

    /**
     * Attach to the mod event bus; get on any field above fails before registration.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
