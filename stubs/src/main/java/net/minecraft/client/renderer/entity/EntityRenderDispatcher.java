// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderDispatcher (SRG names, plus the host's render call).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // No player-skin lookup; Minecraft picks player renderers by model.
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    // Host: one frame of the entity through its renderer, at full light.
    public <E extends Entity> void render(E entity, float partialTick) {
        m_114382_(entity).m_7392_(entity, entity.m_146908_(), partialTick, new PoseStack(), new MultiBufferSource() {}, 15728880);
    }
}
