// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;
    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static Vec3 atLowerCornerOf(BlockPos v) { return new Vec3(v.getX(), v.getY(), v.getZ()); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
    public double lengthSqr() { return dot(this); }
    public double length() { return Math.sqrt(lengthSqr()); }
    public Vec3 normalize() { double length = length(); return length < 1.0E-4 ? ZERO : scale(1 / length); }
    public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }
    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
    /**
     * Compares with ==, so -0.0 equals 0.0 and NaN never matches; Minecraft compares with
     * Double.compare.
     */
    public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }
}
