// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean inside, Type getType) implements HitResult {
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(location, direction, pos, inside, Type.BLOCK); }
    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(location, direction, pos, false, Type.MISS); }
}
