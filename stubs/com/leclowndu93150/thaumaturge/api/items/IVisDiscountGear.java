// Stand-in for Thaumaturge's IVisDiscountGear.
package com.leclowndu93150.thaumaturge.api.items;

import net.minecraft.world.item.*;

public interface IVisDiscountGear { int getVisDiscount(ItemStack stack); }
