// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final Object ENCHANT = new Object();
    public static final Object GUST = new Object();
    public static final Object END_ROD = new Object();
    public static final Object FLAME = new Object();
    public static final Object SMOKE = new Object();
}
