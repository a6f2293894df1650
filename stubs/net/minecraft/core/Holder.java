// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    default boolean is(TagKey<T> tag) { return unwrapKey().map(key -> tag.contains(key.location())).orElse(false); }
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
    }
}
