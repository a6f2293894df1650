// Stand-in for Minecraft's ParticleOptions (particles are the renderer's).
package net.minecraft.core.particles;

public interface ParticleOptions {}
