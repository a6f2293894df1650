// Stand-in for JEI's RecipeType, for running Tainted Magic without the game.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid) {}
