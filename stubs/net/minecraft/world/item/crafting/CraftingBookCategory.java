// Stand-in for Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

import java.util.*;

public enum CraftingBookCategory {
    /**
     * Lacks BUILDING and REDSTONE.
     */
    EQUIPMENT, MISC;
    public static CraftingBookCategory byName(String name) { return valueOf(name.toUpperCase(Locale.ROOT)); }
}
