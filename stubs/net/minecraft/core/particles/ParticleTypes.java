// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions ENCHANT = new ParticleOptions() {};
    public static final ParticleOptions GUST = new ParticleOptions() {};
    public static final ParticleOptions END_ROD = new ParticleOptions() {};
    public static final ParticleOptions FLAME = new ParticleOptions() {};
    public static final ParticleOptions SMOKE = new ParticleOptions() {};
}
