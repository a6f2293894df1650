// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    /**
     * An unknown key gets a new empty registry here, while Minecraft throws.
     */
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.of(key); }
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.of(key); }
}
