// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record CraftingInput(int width, int height, List<ItemStack> items) {
    /**
     * Keeps the grid as given; Minecraft trims empty outer rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, items); }
    public ItemStack getItem(int index) { return items.get(index); }
    public int size() { return items.size(); }
}
