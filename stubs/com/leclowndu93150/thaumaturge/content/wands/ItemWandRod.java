// Stand-in for Thaumaturge's ItemWandRod, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.wands;

import com.leclowndu93150.thaumaturge.api.wands.WandRod;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class ItemWandRod extends Item {
    private final Holder<WandRod> rod;

    public ItemWandRod(Properties properties, Holder<WandRod> rod) {
        super(properties);
        this.rod = rod;
    }

    public WandRod rod() {
        return rod.value();
    }
}
