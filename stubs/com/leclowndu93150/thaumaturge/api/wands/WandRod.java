// Stand-in for Thaumaturge's WandRod.
package com.leclowndu93150.thaumaturge.api.wands;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public record WandRod(int capacity, int craftCost, ResourceLocation texture, BiConsumer<ItemStack, Player> update,
                      boolean updates, boolean staff, boolean large, ResourceLocation id) {
    public static final ResourceKey<Registry<WandRod>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "wand_rod"));
}
