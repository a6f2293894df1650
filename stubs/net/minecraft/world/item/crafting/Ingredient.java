// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Ingredient(Item[] items) implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new Item[0]);
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toArray(Item[]::new)); }
    /**
     * An empty ingredient matches nothing here; in Minecraft it matches an empty stack.
     */
    public boolean test(ItemStack stack) { return Arrays.stream(items).anyMatch(stack::is); }
    public boolean isEmpty() { return items.length == 0; }
}
