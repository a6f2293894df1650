// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new Item[0]);
    private final Item[] items;

    private Ingredient(Item[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toArray(Item[]::new));
    }

    public boolean test(ItemStack stack) {
        return Arrays.stream(items).anyMatch(stack::is);
    }

    public ItemStack[] getItems() {
        return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return items.length == 0;
    }
}
