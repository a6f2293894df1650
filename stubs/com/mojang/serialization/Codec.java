// Stand-in for DataFixerUpper's Codec, working on JSON.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, json -> DataResult.success(json.getAsInt()));
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> DataResult.success(json.getAsBoolean()));
    /**
     * Works only on Gson JSON here, unlike DataFixerUpper's Codec, which decodes through any
     * DynamicOps.
     */
    DataResult<A> parse(JsonElement json);
    JsonElement encode(A value);
    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            public DataResult<A> parse(JsonElement json) {
                try { return decoder.apply(json); } catch (RuntimeException e) { return DataResult.error(e::toString); }
            }
            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }
    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> result = parse(element);
                if (result.isError()) return DataResult.error(() -> result.error().get());
                list.add(result.getOrThrow());
            }
            return DataResult.success(list);
        });
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> parse(json).flatMap(a -> DataResult.success(to.apply(a))));
    }
    /**
     * Checks only when parsing here; DataFixerUpper's validate also checks when encoding.
     */
    default Codec<A> validate(Function<A, DataResult<A>> check) { return of(this::encode, json -> parse(json).flatMap(check)); }
}
