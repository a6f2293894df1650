// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class Slot {
    public final int x, y;
    /**
     * Container and index are dropped.
     */
    public Slot(Inventory container, int index, int x, int y) { this.x = x; this.y = y; }
}
