// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.renderer.GeoEntityRenderer (animates, draws nothing).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return getTextureLocation(animatable);
    }

    /**
     * Draws nothing, unlike GeckoLib.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Vec3 motion = entity.m_20184_();
        // Limb swing is always zero here, unlike GeckoLib; moving means the average of absolute x
        // and z motion is at least 0.015, so (0.02, 0, 0.02) moves.
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, (Math.abs(motion.f_82479_) + Math.abs(motion.f_82481_)) / 2 >= 0.015);
        state.setData(DataTickets.ENTITY, entity);
        model.handleAnimations(entity, entity.m_19879_(), state);
        renderType = getRenderType(entity, getTextureLocation(entity), bufferSource, partialTick);
    }
}
