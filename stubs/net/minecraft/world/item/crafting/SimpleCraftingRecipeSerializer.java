// Stand-in for Minecraft's SimpleCraftingRecipeSerializer.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

public record SimpleCraftingRecipeSerializer<T extends CraftingRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
    public MapCodec<T> codec() {
        return json -> factory.create(CraftingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : "misc"));
    }
    public interface Factory<T extends CraftingRecipe> { T create(CraftingBookCategory category); }
}
