// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();
    public void add(RecipeHolder<?> recipe) { recipes.add(recipe); }
    public Collection<RecipeHolder<?>> getRecipes() { return recipes; }
    public ItemStack craft(Player player, CraftingInput input) {
        var result = recipes.stream().filter(holder -> holder.value().matches(input, player.level())).findFirst()
                .map(holder -> holder.value().assemble(input, player.registryAccess())).orElse(ItemStack.EMPTY);
        // Minecraft fires this event when the result slot is taken, not during recipe lookup.
        if (!result.isEmpty()) NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result));
        return result;
    }
}
