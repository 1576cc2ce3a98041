/*
 * Maps a track block entity to resource paths in the sbwaddon namespace, where only the geo file
 * depends on the block and the texture and animation paths are fixed.
 */
package net.torrenix.sbwaddon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.model.GeoModel;

/**
 * Picks the geo model for a {@link TrainTrackBlockEntity} by its block: turn, slope
 * or straight track. All pieces share one texture and animation file.
 */
public class TrainTrackModel extends GeoModel<TrainTrackBlockEntity> {
    @Override
    public ResourceLocation getModelResource(TrainTrackBlockEntity animatable) {
        // Reads the block from the entity's current state; only an identity match with the turn or
        // slope entry picks those files, and any other block falls through to the straight track.
        Block block = animatable.m_58900_().m_60734_();
        if (block == ModBlocks.TRAIN_TURN_TRACK.get()) {
            return new ResourceLocation("sbwaddon", "geo/traintrackturn.geo.json");
        } else if (block == ModBlocks.TRAIN_SLOPE_TRACK.get()) {
            return new ResourceLocation("sbwaddon", "geo/traintrackslope.geo.json");
        } else {
            return new ResourceLocation("sbwaddon", "geo/traintrack.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureResource(TrainTrackBlockEntity animatable) {
        // Every track piece uses this one texture, whatever its block.
        return new ResourceLocation("sbwaddon", "textures/block/train_track.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TrainTrackBlockEntity animatable) {
        // All pieces share this animation file, though the block entity registers no controllers.
        return new ResourceLocation("sbwaddon", "animations/traintrack.animation.json");
    }
}
