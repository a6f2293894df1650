// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
    public final Container container;
    private final int index;
    public final int x, y;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return container.getItem(index); }
}
