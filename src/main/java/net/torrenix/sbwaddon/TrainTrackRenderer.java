package net.torrenix.sbwaddon;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for train tracks using {@link TrainTrackModel}. Overrides
 * {@link #getFacing} so turn tracks are drawn facing the opposite way of their
 * blockstate {@code FACING}.
 */
public class TrainTrackRenderer extends GeoBlockRenderer<TrainTrackBlockEntity> {
    /**
     * The context is not used; only the model is passed to GeckoLib.
     */
    public TrainTrackRenderer(BlockEntityRendererProvider.Context context) {
        super(new TrainTrackModel());
    }

    @Override
    protected Direction getFacing(TrainTrackBlockEntity animatable) {
        Direction blockFacing = animatable.m_58900_().m_61143_(TrainTrackBlock.FACING);
        // This compares the block with the registered turn block, so a turn made through a
        // different instance is drawn unreversed.
        if (animatable.m_58900_().m_60734_() == ModBlocks.TRAIN_TURN_TRACK.get()) {
            // Turn tracks render reversed relative to their placement direction.
            return blockFacing.m_122424_();
        }
        return blockFacing;
    }
}
