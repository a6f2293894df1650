// Stand-in for Thaumaturge's IVisDiscountGear, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.api.items;

import net.minecraft.world.item.ItemStack;

public interface IVisDiscountGear {
    int getVisDiscount(ItemStack stack);
}
