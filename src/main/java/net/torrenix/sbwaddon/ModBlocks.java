/*
 * Registers the three train track blocks under sbwaddon through one DeferredRegister. All three
 * share the same properties: an m_284310_ base, m_60978_(2.0f), SoundType.f_56743_ and m_60955_.
 * They differ only in the flags passed to TrainTrackBlock. ModBlockEntities links these entries to
 * TrainTrackBlockEntity, and register must be given the mod event bus before any of them exist.
 */
package net.torrenix.sbwaddon;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "sbwaddon");

    /**
     * The straight track passes false to the two-argument constructor; the turn track below passes
     * true.
     */
    public static final RegistryObject<TrainTrackBlock> TRAIN_TRACK = BLOCKS.register(
            "train_track",
            () -> new TrainTrackBlock(
                    false,
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()
            )
    );

    public static final RegistryObject<TrainTrackBlock> TRAIN_TURN_TRACK = BLOCKS.register(
            "train_turn_track",
            () -> new TrainTrackBlock(
                    true,
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()
            )
    );

    /**
     * The slope track uses the three-argument constructor, passing false and then true.
     */
    public static final RegistryObject<TrainTrackBlock> TRAIN_SLOPE_TRACK = BLOCKS.register(
            "train_slope_track",
            () -> new TrainTrackBlock(
                    false,
                    true,
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0f)
                            .m_60918_(SoundType.f_56743_)
                            .m_60955_()
            )
    );

    /**
     * Hooks the DeferredRegister to the bus; the RegistryObject fields can only be resolved with
     * get() after this registration has run.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
