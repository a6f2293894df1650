/*
 * Feeds JEI two kinds of extra content, both built from game data at registration time. The extra
 * ingredients are wand stacks taken from the results of the client's loaded recipes. One stack is
 * kept for each distinct cap and rod pair in which at least one part is registered under the
 * taintedmagic namespace. The recipes are crafting entries built here, one for each registered
 * ArmorItem, showing that the armor combined with void blood gives a copy marked voidtouched. Each
 * legacy focus kind also gets an info page that names the change-focus keybind.
 */
package com.fendaza.taintedmagic.compat.jei;

import com.leclowndu93150.thaumaturge.content.wands.WandParts;
import com.leclowndu93150.thaumaturge.registry.TTDataComponents;
import com.leclowndu93150.thaumaturge.registry.TTWandParts;
import com.fendaza.taintedmagic.TaintedMagic;
import com.fendaza.taintedmagic.item.LegacyFocusItem;
import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapelessRecipe;

@JeiPlugin
public final class TaintedMagicJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return TaintedMagic.id("jei");
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        // The client level is the only recipe source here, so before a world is loaded this is
        // null and no extra wands are added.
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return;
        }

        // Duplicates are judged by the WandParts value, so several recipes yielding the same cap
        // and rod add only the first stack found.
        Set<WandParts> seen = new HashSet<>();
        List<ItemStack> wands = new ArrayList<>();

        for (RecipeHolder<?> holder : level.getRecipeManager().getRecipes()) {
            // Any recipe type is checked, and results without the wand parts component are
            // skipped.
            ItemStack stack = holder.value().getResultItem(level.registryAccess());
            WandParts parts = stack.get(TTDataComponents.WAND_PARTS.get());
            if (parts == null) continue;

            ResourceLocation cap = TTWandParts.caps().getKey(parts.cap());
            ResourceLocation rod = TTWandParts.rods().getKey(parts.rod());
            // A part that is missing from its registry has no namespace to test, so that result is
            // skipped.
            if (cap == null || rod == null) {
                continue;
            }

            // A result is kept if either part belongs to this mod, e.g. a foreign cap on a
            // taintedmagic rod passes.
            if (!cap.getNamespace().equals("taintedmagic") && !rod.getNamespace().equals("taintedmagic")) {
                continue;
            }

            if (seen.add(parts)) {
                // Copies the result so the stack given to JEI is not the recipe's own result
                // stack.
                wands.add(stack.copy());
            }
        }

        registration.addExtraItemStacks(wands);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<RecipeHolder<CraftingRecipe>> recipes = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            if (!(item instanceof ArmorItem)) {
                continue;
            }

            ItemStack result = new ItemStack(item);
            result.set(TMComponents.VOIDTOUCHED, true);
            NonNullList<Ingredient> ingredients = NonNullList.of(
                    Ingredient.EMPTY,
                    Ingredient.of(item),
                    Ingredient.of(Content.item("void_blood"))
            );
            // These recipes are passed only to JEI for display, not to the game's recipe manager,
            // so the group string is left empty.
            ShapelessRecipe recipe = new ShapelessRecipe(
                    "",
                    CraftingBookCategory.EQUIPMENT,
                    result,
                    ingredients
            );
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            // The armor's registry key keeps each id distinct, e.g. minecraft:iron_chestplate
            // gives the path jei/void_blood/minecraft/iron_chestplate.
            recipes.add(new RecipeHolder<>(TaintedMagic.id("jei/void_blood/" + id.getNamespace() + "/" + id.getPath()), recipe));
        }
        registration.addRecipes(RecipeTypes.CRAFTING, recipes);
        // The item is looked up by name from the kind's path, and the translated text receives the
        // change-focus keybind as its argument.
        for (LegacyFocusItem.Kind kind : LegacyFocusItem.Kind.values()) {
            registration.addIngredientInfo(
                    new ItemStack(Content.item("focus_" + kind.path())),
                    VanillaTypes.ITEM_STACK,
                    Component.translatable("jei.taintedmagic.focus", Component.keybind("key.thaumaturge.change_focus"))
            );
        }
    }
}
