// Stand-in for Thaumaturge's WandCap, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.wands;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record WandCap(float visModifier, List<ResourceKey<IAspect>> specialAspects, float specialModifier,
                      int craftCost, ResourceLocation texture) {
    public static final ResourceKey<Registry<WandCap>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "wand_cap"));

    public float modifier(ResourceKey<IAspect> aspect) {
        return specialAspects.contains(aspect) ? specialModifier : visModifier;
    }
}
