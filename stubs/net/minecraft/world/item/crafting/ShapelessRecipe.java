// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients)
        implements CraftingRecipe {
    /**
     * Greedy first-fit pairing can reject inputs that the game's full matching accepts.
     */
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
    /**
     * Null here, not the shapeless serializer.
     */
    public RecipeSerializer<?> getSerializer() { return null; }
}
