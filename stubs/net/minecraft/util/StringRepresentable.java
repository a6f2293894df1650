// Stand-in for Minecraft's StringRepresentable.
package net.minecraft.util;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public interface StringRepresentable {
    String getSerializedName();
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.of(value -> new JsonPrimitive(value.getSerializedName()), json -> Arrays.stream(values.get())
                .filter(value -> value.getSerializedName().equals(json.getAsString())).findFirst()
                .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown value " + json)));
    }
}
