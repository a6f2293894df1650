// Stand-in for Thaumaturge's AspectList.
package com.leclowndu93150.thaumaturge.api.aspect;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record AspectList(Map<ResourceKey<IAspect>, Integer> aspects) {
    public static final AspectList EMPTY = new AspectList(Map.of());
    public AspectList add(Holder<IAspect> aspect, int amount) {
        var next = new LinkedHashMap<>(aspects);
        next.merge(aspect.unwrapKey().orElseThrow(), amount, Integer::sum);
        return new AspectList(Collections.unmodifiableMap(next));
    }
    public Map<ResourceKey<IAspect>, Integer> getAspects() { return aspects; }
    public int totalAmount() { return aspects.values().stream().mapToInt(Integer::intValue).sum(); }
}
