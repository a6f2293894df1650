// Stand-in for Thaumaturge's aspect type.
package com.leclowndu93150.thaumaturge.api.aspect;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface IAspect {
    ResourceKey<Registry<IAspect>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "aspect"));
    List<ResourceKey<IAspect>> components();
}
