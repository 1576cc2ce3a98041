// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.renderer.GeoBlockRenderer (animates, draws nothing).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T>, GeoRenderer<T> {
    protected final GeoModel<T> model;
    // What the last render used.
    public Direction facing;
    public RenderType renderType;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /**
     * Only the horizontal facing is read here; GeckoLib also tries DirectionalBlock's facing
     * before falling back to north.
     */
    protected Direction getFacing(T block) {
        BlockState state = block.m_58900_();
        return state.m_61138_(HorizontalDirectionalBlock.f_54117_) ? state.m_61143_(HorizontalDirectionalBlock.f_54117_) : Direction.NORTH;
    }

    /**
     * Draws nothing, unlike GeckoLib: it only runs the animations and stores the facing and render
     * type.
     */
    @Override
    public void m_6922_(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        facing = getFacing(animatable);
        AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, false);
        state.setData(DataTickets.BLOCK_ENTITY, animatable);
        model.handleAnimations(animatable, animatable.m_58899_().hashCode(), state);
        renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
    }
}
