// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface CraftingRecipe {
    CraftingBookCategory category();
    boolean matches(CraftingInput input, Level level);
    ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);
    boolean canCraftInDimensions(int width, int height);
    ItemStack getResultItem(HolderLookup.Provider registries);
    RecipeSerializer<?> getSerializer();
}
