// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the key up on every call; NeoForge binds and caches the holder.
        R value = BuiltInRegistries.of(ResourceKey.<R>createRegistryKey(key.registry())).get(key);
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) value;
    }
    public R value() { return get(); }
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
}
