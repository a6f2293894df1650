// Stand-in for Thaumaturge's mod class.
package com.leclowndu93150.thaumaturge;

import static com.leclowndu93150.thaumaturge.api.aspect.TTAspects.*;
import com.leclowndu93150.thaumaturge.api.aspect.*;
import com.leclowndu93150.thaumaturge.registry.*;
import java.util.*;
import com.leclowndu93150.thaumaturge.content.wands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;

public final class Thaumaturge {
    public static final String MOD_ID = "thaumaturge";
    public static void bootstrap(IEventBus modBus) {
        TTDataComponents.REGISTER.register(modBus);
        TTItems.ITEMS.register(modBus);
        TTBlocks.BLOCKS.register(modBus);
        TTEntities.ENTITIES.register(modBus);
        TTMobEffects.EFFECTS.register(modBus);
        var aspects = BuiltInRegistries.of(IAspect.REGISTRY_KEY);
        PRIMALS.forEach(primal -> aspects.register(primal, (IAspect) () -> List.of()));
        for (var compound : List.of(List.of(VACUOS, AER, PERDITIO), List.of(LUX, AER, IGNIS), List.of(MOTUS, AER, ORDO),
                List.of(POTENTIA, ORDO, IGNIS), List.of(VICTUS, AQUA, TERRA), List.of(MORTUUS, VICTUS, PERDITIO),
                List.of(PRAECANTATIO, POTENTIA, AER), List.of(AURAM, PRAECANTATIO, AER), List.of(VITIUM, PERDITIO, PRAECANTATIO),
                List.of(SPIRITUS, VICTUS, MORTUUS), List.of(COGNITIO, IGNIS, SPIRITUS), List.of(AVERSIO, SPIRITUS, PERDITIO),
                List.of(PRAEMUNIO, SPIRITUS, TERRA), List.of(DESIDERIUM, SPIRITUS, VACUOS), List.of(TENEBRAE, VACUOS, LUX),
                List.of(ALIENIS, VACUOS, TENEBRAE))) { aspects.register(compound.get(0), (IAspect) () -> compound.subList(1, 3)); }
    }
    public static void wandRecipes(RecipeManager recipes) {
        for (Item rod : BuiltInRegistries.ITEM) {
            for (Item cap : BuiltInRegistries.ITEM) {
                if (!(rod instanceof ItemWandRod r) || !(cap instanceof ItemWandCap c)) continue;
                var wand = ItemWand.create(TTItems.WAND.get(), c.cap(), r.rod(), false);
                var id = BuiltInRegistries.ITEM.getKey(rod).getPath() + "_" + BuiltInRegistries.ITEM.getKey(cap).getPath();
                recipes.add(new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath(MOD_ID, "wand/" + id), new ShapelessRecipe("",
                        CraftingBookCategory.EQUIPMENT, wand, NonNullList.of(Ingredient.EMPTY, Ingredient.of(cap), Ingredient.of(rod), Ingredient.of(cap)))));
            }
        }
    }
}
