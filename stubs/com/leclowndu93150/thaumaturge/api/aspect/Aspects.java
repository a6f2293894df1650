// Stand-in for Thaumaturge's Aspects.
package com.leclowndu93150.thaumaturge.api.aspect;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class Aspects {
    public static Holder<IAspect> resolve(RegistryAccess registries, ResourceKey<IAspect> key) { return registries.lookupOrThrow(IAspect.REGISTRY_KEY).getOrThrow(key); }
}
