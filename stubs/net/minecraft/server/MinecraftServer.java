// Stand-in for Minecraft's MinecraftServer: its levels by dimension and the loaded recipes.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager;

    public MinecraftServer(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
        for (ResourceKey<Level> dimension : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.INSTANCE;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }
}
