// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public record DataResult<R>(R value, Supplier<String> message) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Errors carry no partial result here, unlike DataFixerUpper's, which can.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public boolean isError() { return message != null; }
    public Optional<String> error() { return message == null ? Optional.empty() : Optional.of(message.get()); }
    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> next) { return message == null ? next.apply(value) : error(message); }
    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message.get());
        return value;
    }
}
