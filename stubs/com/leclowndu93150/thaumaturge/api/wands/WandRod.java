// Stand-in for Thaumaturge's WandRod, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.wands;

import java.util.function.BiConsumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record WandRod(int capacity, int craftCost, ResourceLocation texture, BiConsumer<ItemStack, Player> update,
                      boolean updates, boolean staff, boolean large, ResourceLocation id) {
    public static final ResourceKey<Registry<WandRod>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", "wand_rod"));
}
