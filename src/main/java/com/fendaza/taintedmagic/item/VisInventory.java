/*
 * Pays aspect costs from the first wand in a player's inventory that can afford them, scanning the
 * slots in index order; with execute false it only checks whether payment is possible.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.content.wands.ItemWand;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class VisInventory {
    public static boolean consume(
            Player player,
            Map<ResourceKey<IAspect>, Integer> costs,
            boolean execute) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof ItemWand
                    && WandVisHelper.payCosts(stack, player, costs, false, false)) {
                // The first affordable wand decides the result, and a real payment that fails does
                // not move on to later wands.
                return !execute || WandVisHelper.payCosts(stack, player, costs, true, false);
            }
        }
        return false;
    }

    private VisInventory() {}
}
