/*
 * Vehicle renderer for train entities that draws them through a new TrainModel built for each
 * renderer.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class TrainRenderer extends VehicleRenderer<TrainEntity> {
    public TrainRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TrainModel());
    }
}
