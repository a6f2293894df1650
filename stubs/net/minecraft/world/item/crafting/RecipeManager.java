// Stand-in for Minecraft's RecipeManager: the loaded recipes.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void add(RecipeHolder<?> recipe) {
        recipes.add(recipe);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.stream().filter(holder -> holder.value().getType() == type && ((T) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder).findFirst();
    }
}
