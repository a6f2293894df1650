// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.util.*;

public record BlockPos(int getX, int getY, int getZ) {
    /**
     * Writes three ints, twelve bytes, unlike Minecraft, which packs the position into one long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
            (buf, pos) -> buf.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()),
            buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));
    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX() + x, getY() + y, getZ() + z); }
    public BlockPos above(int n) { return offset(0, n, 0); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos relative(Direction direction) { return relative(direction, 1); }
    public BlockPos relative(Direction direction, int n) {
        return offset(direction.getStepX() * n, direction.getStepY() * n, direction.getStepZ() * n);
    }
}
