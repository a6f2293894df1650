// Stand-in for Thaumaturge's wand part registries.
package com.leclowndu93150.thaumaturge.registry;

import com.leclowndu93150.thaumaturge.api.wands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class TTWandParts {
    public static Registry<WandRod> rods() { return BuiltInRegistries.of(WandRod.REGISTRY_KEY); }
    public static Registry<WandCap> caps() { return BuiltInRegistries.of(WandCap.REGISTRY_KEY); }
}
