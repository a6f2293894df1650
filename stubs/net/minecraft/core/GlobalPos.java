// Stand-in for Minecraft's GlobalPos.
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    /**
     * Encodes one space-separated JSON string, unlike Minecraft's record with dimension and pos
     * fields.
     */
    public static final Codec<GlobalPos> CODEC = Codec.of(global -> new JsonPrimitive(global.dimension.location() + " "
            + global.pos.getX() + " " + global.pos.getY() + " " + global.pos.getZ()), json -> {
        String[] parts = json.getAsString().split(" ");
        return DataResult.success(of(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(parts[0])),
                new BlockPos(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]))));
    });
    public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);
    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }
}
