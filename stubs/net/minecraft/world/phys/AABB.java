// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.*;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z),
                maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }
    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
    /**
     * A start point inside the box gives the start point itself here, whereas the real method
     * finds no entry face and gives empty.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] t = {0, 1};
        Vec3 d = to.subtract(from);
        if (!slab(from.x, d.x, minX, maxX, t) || !slab(from.y, d.y, minY, maxY, t) || !slab(from.z, d.z, minZ, maxZ, t)) { return Optional.empty(); }
        return Optional.of(from.add(d.scale(t[0])));
    }
    private static boolean slab(double start, double delta, double min, double max, double[] t) {
        if (Math.abs(delta) < 1.0E-9) return start >= min && start <= max;
        double a = (min - start) / delta, b = (max - start) / delta;
        t[0] = Math.max(t[0], Math.min(a, b));
        t[1] = Math.min(t[1], Math.max(a, b));
        return t[0] <= t[1];
    }
}
