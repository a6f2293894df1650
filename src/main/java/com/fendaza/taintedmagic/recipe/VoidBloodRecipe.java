/*
 * Shapeless crafting rule built on the helper armor(), which returns the armour stack only when
 * the grid holds exactly one ArmorItem stack, exactly one void blood and nothing else. matches and
 * assemble both call it, and assemble returns a copy of that armour with the VOIDTOUCHED component
 * set to true. The serializer is registered as taintedmagic:void_blood through its own
 * DeferredRegister; that register has to be attached to the mod event bus for SERIALIZER.get() to
 * resolve.
 */
package com.fendaza.taintedmagic.recipe;

import com.fendaza.taintedmagic.registry.Content;
import com.fendaza.taintedmagic.registry.TMComponents;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** One armour piece and one void blood make the armour voidtouched. */
public final class VoidBloodRecipe extends CustomRecipe {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "taintedmagic");
    /**
     * The serializer builds the recipe from its crafting book category alone, so the recipe JSON
     * needs nothing beyond its type.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<VoidBloodRecipe>> SERIALIZER =
            SERIALIZERS.register("void_blood", () -> new SimpleCraftingRecipeSerializer<>(VoidBloodRecipe::new));

    public VoidBloodRecipe(CraftingBookCategory category) {
        super(category);
    }

    /** The armour piece when the grid holds exactly one armour piece and one void blood, else empty. */
    private static ItemStack armor(CraftingInput input) {
        // Starting empty, this also marks whether an armour piece has been seen.
        ItemStack armor = ItemStack.EMPTY;
        int blood = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            // Each void blood adds one, so two bloods fail the final check. A second armour piece
            // fails armor.isEmpty() and goes to the else branch, as does any other item, which
            // ends the scan at once with EMPTY.
            if (stack.is(Content.item("void_blood"))) blood++;
            else if (stack.getItem() instanceof ArmorItem && armor.isEmpty()) armor = stack;
            else return ItemStack.EMPTY;
        }
        // Examples: helmet + blood gives the helmet; helmet alone gives EMPTY (no blood); helmet +
        // two bloods gives EMPTY; chestplate + stick gives EMPTY from inside the loop.
        return blood == 1 ? armor : ItemStack.EMPTY;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // A non-empty result means exactly one armour piece and one void blood.
        return !armor(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack result = armor(input);
        if (result.isEmpty()) return ItemStack.EMPTY;
        // The copy leaves the grid stack unchanged and keeps its other components, such as damage
        // and enchantments.
        result = result.copy();
        result.set(TMComponents.VOIDTOUCHED, true);
        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The two ingredients need only two slots, so a 2x1 grid or larger qualifies and a 1x1
        // grid cannot hold both.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER.get();
    }
}
