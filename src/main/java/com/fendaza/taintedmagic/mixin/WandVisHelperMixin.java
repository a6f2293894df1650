/*
 * Short-circuits the wand payment helper: when the cost map is empty, payCosts returns true at its
 * start without running its own code. Any wand therefore counts as able to pay nothing, both when
 * checking and when paying.
 */
package com.fendaza.taintedmagic.mixin;

import com.leclowndu93150.thaumaturge.api.aspect.IAspect;
import com.leclowndu93150.thaumaturge.content.wands.WandVisHelper;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WandVisHelper.class, remap = false)
public abstract class WandVisHelperMixin {
    @Inject(method = "payCosts", at = @At("HEAD"), cancellable = true, remap = false)
    private static void allowEmptyDebit(
            ItemStack stack,
            Player player,
            Map<ResourceKey<IAspect>, Integer> costs,
            boolean execute,
            boolean crafting,
            CallbackInfoReturnable<Boolean> result) {
        // For a non-empty map the callback leaves the result unset, and the original method runs.
        if (costs.isEmpty()) result.setReturnValue(true);
    }
}
