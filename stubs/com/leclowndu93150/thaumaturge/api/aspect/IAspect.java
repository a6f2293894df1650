// Stand-in for Thaumaturge's aspect type, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.aspect;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public interface IAspect {
    ResourceKey<Registry<IAspect>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "aspect"));

    List<ResourceKey<IAspect>> components();
}
