// Stand-in for Minecraft's RecipeSerializer: builds a recipe from its data file.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

public interface RecipeSerializer<T extends Recipe<?>> { MapCodec<T> codec(); }
