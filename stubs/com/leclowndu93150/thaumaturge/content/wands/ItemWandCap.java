// Stand-in for Thaumaturge's ItemWandCap.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class ItemWandCap extends Item {
    private final Holder<WandCap> cap;
    public ItemWandCap(Properties properties, Holder<WandCap> cap) { super(properties); this.cap = cap; }
    public WandCap cap() { return cap.value(); }
}
