// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShapelessRecipe implements CraftingRecipe {
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    public CraftingBookCategory category() { return category; }

    public boolean matches(CraftingInput input, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (ItemStack stack : input.items()) {
            if (!stack.isEmpty() && !left.remove(left.stream().filter(i -> i.test(stack)).findFirst().orElse(null))) return false;
        }
        return left.isEmpty();
    }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
    public boolean canCraftInDimensions(int width, int height) { return width * height >= ingredients.size(); }
    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    public RecipeSerializer<?> getSerializer() { return null; }
}
