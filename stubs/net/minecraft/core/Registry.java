// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public final class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    /**
     * Registration never closes here, unlike Minecraft's built-in registries, which freeze and
     * then reject new entries.
     */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (byId.containsKey(id.location())) throw new IllegalStateException("Duplicate registration " + id);
        Holder.Reference<T> holder = new Holder.Reference<>(id, value);
        byId.put(id.location(), holder);
        byValue.put(value, holder);
        return holder;
    }
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }
    public T get(ResourceKey<T> id) { return get(id.location()); }
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
        Holder.Reference<T> holder = byId.get(id.location());
        if (holder == null) throw new IllegalStateException("Missing key " + id);
        return holder;
    }
    public Holder.Reference<T> getOrThrow(ResourceKey<T> id) { return getHolderOrThrow(id); }
    public Stream<T> stream() { return byId.values().stream().map(Holder.Reference::value); }
    public Iterator<T> iterator() { return stream().iterator(); }
}
