/*
 * A plain item that reports a fixed warp amount, set per instance, whatever the stack or wearer.
 */
package com.fendaza.taintedmagic.item;

import com.leclowndu93150.thaumaturge.api.items.IWarpingGear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WarpingItem extends Item implements IWarpingGear {
    private final int warp;

    public WarpingItem(Properties properties, int warp) {
        super(properties);
        this.warp = warp;
    }

    @Override
    public int warp(ItemStack stack, LivingEntity wearer) {
        return warp;
    }
}
