// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.nio.charset.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * Sends length-prefixed UTF-8 JSON text, where Minecraft's fromCodec writes NBT.
     */
    public static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
        return StreamCodec.of((buf, value) -> {
            byte[] json = codec.encode(value).toString().getBytes(StandardCharsets.UTF_8);
            buf.writeInt(json.length).writeBytes(json);
        }, buf -> codec.parse(JsonParser.parseString(
                buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString())).getOrThrow());
    }
}
