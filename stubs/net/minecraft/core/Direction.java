// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final BlockPos normal;
    Direction(int x, int y, int z) { normal = new BlockPos(x, y, z); }
    public BlockPos getNormal() { return normal; }
    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }
    public enum Axis {
        X, Y, Z
    }
    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
