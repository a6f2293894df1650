// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import java.util.*;
import net.minecraft.core.*;

public final class ResourceKey<T> {
    private static final Map<List<ResourceLocation>, ResourceKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(List.of(registry, location), k -> new ResourceKey<>(registry, location));
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return intern(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return intern(ResourceLocation.withDefaultNamespace("root"), location); }
    public ResourceLocation location() { return location; }
    public ResourceLocation registry() { return registry; }
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
