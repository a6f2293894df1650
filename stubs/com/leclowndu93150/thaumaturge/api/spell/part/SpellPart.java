// Stand-in for Thaumaturge's SpellPart.
package com.leclowndu93150.thaumaturge.api.spell.part;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record SpellPart(ResourceLocation behavior, ResourceLocation icon, boolean hidden, float visCost) {
    public static final ResourceKey<Registry<SpellPart>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "spell_part"));
    public static SpellPart fromJson(JsonObject json) {
        return new SpellPart(ResourceLocation.parse(json.get("behavior").getAsString()),
                json.has("icon") ? ResourceLocation.parse(json.get("icon").getAsString()) : null,
                json.has("hidden") && json.get("hidden").getAsBoolean(),
                json.has("vis_cost") ? json.get("vis_cost").getAsFloat() : 0F);
    }
}
