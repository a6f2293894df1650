// Stand-in for JEI's runtime.
package mezz.jei.api;

import java.util.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.main.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public final class JeiHost implements IExtraIngredientRegistration, IRecipeRegistration {
    public final List<IModPlugin> plugins = new ArrayList<>();
    public final List<ItemStack> extraStacks = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<Object, List<Component>> info = new LinkedHashMap<>();
    public static JeiHost start() {
        var host = new JeiHost();
        for (Class<?> type : Main.scan(JeiPlugin.class)) {
            try { host.plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance()); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        // Only these two plugin hooks run here; JEI also calls others, such as registerCategories,
        // before recipes.
        host.plugins.forEach(plugin -> plugin.registerExtraIngredients(host));
        host.plugins.forEach(plugin -> plugin.registerRecipes(host));
        return host;
    }
    public void addExtraItemStacks(Collection<ItemStack> stacks) { extraStacks.addAll(stacks); }
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) { recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added); }
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents) {
        info.computeIfAbsent(ingredient, key -> new ArrayList<>()).addAll(List.of(descriptionComponents));
    }
}
