// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

/**
 * All methods are empty, so blending and shader color never change, unlike Minecraft.
 */
public final class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
