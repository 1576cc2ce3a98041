// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelPart (SRG names; draws nothing).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    // Pose: x, y, z, xRot, yRot, zRot.
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    // Each cube: texU, texV, x, y, z, width, height, depth, grow.
    public final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /**
     * Draws nothing here; Minecraft renders the cubes and children.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
