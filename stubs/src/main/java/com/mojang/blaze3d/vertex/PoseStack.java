// Stand-in for Mojang blaze3d (MC 1.20.1) com.mojang.blaze3d.vertex.PoseStack (nothing is drawn, so it holds nothing).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
