// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    private final RegistryAccess registryAccess;
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        this.registryAccess = registryAccess;
    }
    public RegistryAccess registryAccess() { return registryAccess; }
    public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) { BlockPos.STREAM_CODEC.encode(this, pos); return this; }
    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(this); }
    /**
     * Writes the ordinal as a fixed four-byte int, where Minecraft's FriendlyByteBuf writes a
     * VarInt.
     */
    public RegistryFriendlyByteBuf writeEnum(Enum<?> value) { writeInt(value.ordinal()); return this; }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
