// Stand-in for Thaumaturge's WandCap.
package com.leclowndu93150.thaumaturge.api.wands;

import com.leclowndu93150.thaumaturge.api.aspect.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record WandCap(float visModifier, List<ResourceKey<IAspect>> specialAspects, float specialModifier,
                      int craftCost, ResourceLocation texture) {
    public static final ResourceKey<Registry<WandCap>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "wand_cap"));
    public float modifier(ResourceKey<IAspect> aspect) { return specialAspects.contains(aspect) ? specialModifier : visModifier; }
}
