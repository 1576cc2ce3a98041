/*
 * Registers the train track block entity type under the sbwaddon namespace. One
 * TrainTrackBlockEntity type serves all three track blocks from ModBlocks. The entry is only
 * created once register has been given the mod event bus.
 */
package net.torrenix.sbwaddon;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sbwaddon");

    /**
     * The supplier calls get() on the ModBlocks entries. Forge registers blocks before block
     * entities, so those entries are filled by the time it runs. The final argument is null.
     */
    public static final RegistryObject<BlockEntityType<TrainTrackBlockEntity>> TRAIN_TRACK = BLOCK_ENTITIES.register(
            "train_track",
            () -> new BlockEntityType<>(
                    TrainTrackBlockEntity::new,
                    Set.of(
                            ModBlocks.TRAIN_TRACK.get(),
                            ModBlocks.TRAIN_TURN_TRACK.get(),
                            ModBlocks.TRAIN_SLOPE_TRACK.get()
                    ),
                    null
            )
    );

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
