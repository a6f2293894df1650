// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    /**
     * Uses exact Math.sin, where Minecraft reads a lookup table, so results differ slightly.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static float rotLerp(float delta, float start, float end) {
        float diff = ((end - start) % 360 + 540) % 360 - 180;
        return start + delta * diff;
    }
    public static int hsvToRgb(float hue, float saturation, float value) { return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF; }
}
