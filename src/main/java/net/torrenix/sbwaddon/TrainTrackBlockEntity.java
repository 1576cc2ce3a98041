/*
 * Gives each placed track a GeckoLib instance cache so the renderer can draw the geo file that
 * TrainTrackModel picks for its block.
 */
package net.torrenix.sbwaddon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Block entity that lets GeckoLib render a train track piece.
 */
public class TrainTrackBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Built once per block entity from this instance, and returned as is by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TrainTrackBlockEntity(BlockPos pos, BlockState state) {
        // Uses the registered TRAIN_TRACK type, so that registry entry must already exist before a
        // track block creates its entity.
        super(ModBlockEntities.TRAIN_TRACK.get(), pos, state);
    }

    // No animation controllers; the track model is static.
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
