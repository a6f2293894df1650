// Stand-in for Minecraft's UUIDUtil.
package net.minecraft.core;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.*;

public final class UUIDUtil {
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buf, id) -> buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));
}
