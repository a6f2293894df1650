// Stand-in for Thaumaturge's IWarpingGear, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.items;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IWarpingGear {
    int warp(ItemStack stack, LivingEntity wearer);
}
