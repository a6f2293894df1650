// Stand-in for Minecraft's GlobalPos.
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    public static final Codec<GlobalPos> CODEC = Codec.of(global -> {
        JsonObject json = new JsonObject();
        json.addProperty("dimension", global.dimension.location().toString());
        JsonArray pos = new JsonArray();
        pos.add(global.pos.getX());
        pos.add(global.pos.getY());
        pos.add(global.pos.getZ());
        json.add("pos", pos);
        return json;
    }, json -> {
        JsonArray pos = json.getAsJsonObject().getAsJsonArray("pos");
        return DataResult.success(of(dimension(json.getAsJsonObject().get("dimension").getAsString()),
                new BlockPos(pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt())));
    });
    public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = StreamCodec.of((buf, global) -> {
        byte[] name = global.dimension.location().toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(name.length).writeBytes(name);
        BlockPos.STREAM_CODEC.encode(buf, global.pos);
    }, buf -> of(dimension(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString()),
            BlockPos.STREAM_CODEC.decode(buf)));

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
    private static ResourceKey<Level> dimension(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(id)); }
}
