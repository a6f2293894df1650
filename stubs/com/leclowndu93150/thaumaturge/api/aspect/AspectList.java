// Stand-in for Thaumaturge's AspectList, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.aspect;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public record AspectList(Map<ResourceKey<IAspect>, Integer> aspects) {
    public static final AspectList EMPTY = new AspectList(Map.of());

    public AspectList add(Holder<IAspect> aspect, int amount) {
        var next = new LinkedHashMap<>(aspects);
        next.merge(aspect.unwrapKey().orElseThrow(), amount, Integer::sum);
        return new AspectList(Collections.unmodifiableMap(next));
    }

    public Map<ResourceKey<IAspect>, Integer> getAspects() {
        return aspects;
    }

    public int totalAmount() {
        return aspects.values().stream().mapToInt(Integer::intValue).sum();
    }
}
