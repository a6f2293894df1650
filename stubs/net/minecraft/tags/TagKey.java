// Stand-in for Minecraft's TagKey, which also keeps the tag's members.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
    static <T> TagKey<T> vanilla(ResourceKey<? extends Registry<T>> registry, String name, String... members) {
        TagKey<T> tag = create(registry, ResourceLocation.withDefaultNamespace(name));
        for (String member : members) tag.add(ResourceLocation.withDefaultNamespace(member));
        return tag;
    }
    public void add(ResourceLocation member) { MEMBERS.computeIfAbsent(this, k -> new HashSet<>()).add(member); }
    public boolean contains(ResourceLocation member) { return MEMBERS.getOrDefault(this, Set.of()).contains(member); }
}
