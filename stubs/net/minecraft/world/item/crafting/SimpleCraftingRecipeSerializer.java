// Stand-in for Minecraft's SimpleCraftingRecipeSerializer.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> factory;
    public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }
    public MapCodec<T> codec() {
        return json -> factory.create(CraftingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : "misc"));
    }
    public interface Factory<T extends CraftingRecipe> { T create(CraftingBookCategory category); }
}
