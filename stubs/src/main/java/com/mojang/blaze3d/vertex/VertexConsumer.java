// Stand-in for Mojang blaze3d (MC 1.20.1) com.mojang.blaze3d.vertex.VertexConsumer (nothing is drawn, so it has no members).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
