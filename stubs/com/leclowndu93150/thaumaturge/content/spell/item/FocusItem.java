// Stand-in for Thaumaturge's FocusItem.
package com.leclowndu93150.thaumaturge.content.spell.item;

import net.minecraft.world.item.*;

public class FocusItem extends Item {
    public FocusItem(Properties properties) { super(properties); }
}
