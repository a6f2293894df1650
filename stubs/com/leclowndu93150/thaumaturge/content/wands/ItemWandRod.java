// Stand-in for Thaumaturge's ItemWandRod.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class ItemWandRod extends Item {
    private final Holder<WandRod> rod;
    public ItemWandRod(Properties properties, Holder<WandRod> rod) { super(properties); this.rod = rod; }
    public WandRod rod() { return rod.value(); }
}
