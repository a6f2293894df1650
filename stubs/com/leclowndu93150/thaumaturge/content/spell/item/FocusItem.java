// Stand-in for Thaumaturge's FocusItem, for running Tainted Magic without the game.
package com.leclowndu93150.thaumaturge.content.spell.item;

import net.minecraft.world.item.Item;

public class FocusItem extends Item {
    public FocusItem(Properties properties) {
        super(properties);
    }
}
