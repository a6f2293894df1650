// Stand-in for Thaumaturge's SpellBehaviorType, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.spell.behavior;

import com.leclowndu93150.thaumaturge.api.spell.part.SpellPartKind;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record SpellBehaviorType<T extends SpellBehavior>(SpellPartKind kind, MapCodec<T> codec) {
    public static final ResourceKey<Registry<SpellBehaviorType<?>>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "spell_behavior"));
}
