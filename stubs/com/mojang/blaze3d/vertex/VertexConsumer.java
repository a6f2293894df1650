// Stand-in for Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    /**
     * Calls here discard their arguments, unlike Blaze3D's consumers, which record vertices.
     */
    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) { return this; }
    default VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }
    default VertexConsumer setColor(int argb) { return this; }
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setOverlay(int overlay) { return this; }
    default VertexConsumer setLight(int light) { return this; }
    default VertexConsumer setNormal(float x, float y, float z) { return this; }
}
