// Stand-in for Minecraft's StringRepresentable.
package net.minecraft.util;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.of(value -> new JsonPrimitive(value.getSerializedName()), json -> Arrays.stream(values.get())
                .filter(value -> value.getSerializedName().equals(json.getAsString())).findFirst()
                .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown value " + json)));
    }
}
