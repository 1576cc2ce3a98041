// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (SRG names, plus the host's render call).
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    // Host: one frame of the block entity through its renderer (if its type has one), at full light and no overlay.
    public <E extends BlockEntity> void render(E blockEntity, float partialTick) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer != null)
            renderer.m_6922_(blockEntity, partialTick, new PoseStack(), new MultiBufferSource() {}, 15728880, 655360);
    }
}
