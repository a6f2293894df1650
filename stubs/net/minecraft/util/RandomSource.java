// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

/**
 * A java.util.Random subclass, where Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public static RandomSource create() { return new RandomSource(System.nanoTime()); }
    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public double triangle(double mode, double deviation) { return mode + deviation * (nextDouble() - nextDouble()); }
}
