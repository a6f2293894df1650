// Stand-in for JEI's IModPlugin, for running Tainted Magic without the game.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerExtraIngredients(IExtraIngredientRegistration registration) {}

    default void registerRecipes(IRecipeRegistration registration) {}
}
