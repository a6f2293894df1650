// Stand-in for Thaumaturge's ItemWandCap, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.WandCap;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class ItemWandCap extends Item {
    private final Holder<WandCap> cap;

    public ItemWandCap(Properties properties, Holder<WandCap> cap) {
        super(properties);
        this.cap = cap;
    }

    public WandCap cap() {
        return cap.value();
    }
}
